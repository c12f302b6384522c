/*
 * Runs on each system UI visibility change and reapplies BaseActivity's immersive mode whenever
 * the fullscreen flag is cleared; for example, a visibility of 0 triggers it.
 */
package com.cybevia.android.lib_common.base;

import android.view.View;

/**
 * Hides the system bars again when they come back (BaseActivity.setupImmersiveMode).
 */
class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    private final BaseActivity activity;

    ImmersiveUiListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            activity.setupImmersiveMode();
        }
    }
}
