package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.utils.AppUpdater;

/**
 * Reports an app update to MainActivity by calling dispatchStep(2) when AppUpdater fires onUpdate.
 */
class MainActivityCallbackTwo implements AppUpdater.UpdateListener {
    final MainActivity activity;

    MainActivityCallbackTwo(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.dispatchStep(2);
    }
}
