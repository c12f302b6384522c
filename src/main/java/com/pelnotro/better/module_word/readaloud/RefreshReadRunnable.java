/*
 * A Runnable that, when run, returns the assessment activity to its idle state.
 */
package com.pelnotro.better.module_word.readaloud;

class RefreshReadRunnable implements Runnable {
    final ReadaloudAssessmentActivity activity;

    RefreshReadRunnable(ReadaloudAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showIdleState();
    }
}
