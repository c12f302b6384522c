/*
 * When run, sets the current sentence's read flag to 0, shows the idle state and clears the
 * activity's paused flag.
 */
package com.pelnotro.better.module_word.readaloud;

class ResetReadRunnable implements Runnable {
    final ReadaloudAssessmentActivity activity;

    ResetReadRunnable(ReadaloudAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sentenceList.get(activity.position).setIsRead(0);
        activity.showIdleState();
        activity.isPaused = false;
    }
}
