/*
 * Passes the home gift dialog's dismissal to MainActivity by calling dispatchStep(5) on the
 * activity it was built with.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.pelnotro.learnbetter.module_main.fragment.HomeGiftDialogFragment;

class HomeGiftDismissListener implements HomeGiftDialogFragment.DismissListener {
    final MainActivity activity;

    HomeGiftDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.dispatchStep(5);
    }
}
