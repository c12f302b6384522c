/*
 * Posted task that returns the English assessment screen to its idle UI when it runs.
 */
package com.pelnotro.better.module_follow.view;

class EnglishRefreshRunnable implements Runnable {
    final EnglishFollowAssessmentActivity activity;

    EnglishRefreshRunnable(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showIdleUi();
    }
}
