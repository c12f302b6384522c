/*
 * Posted task that clears the paused flag and then returns the English assessment screen to its
 * idle UI.
 */
package com.pelnotro.better.module_follow.view;

class EnglishResetRunnable implements Runnable {
    final EnglishFollowAssessmentActivity activity;

    EnglishResetRunnable(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isPaused = false;
        activity.showIdleUi();
    }
}
