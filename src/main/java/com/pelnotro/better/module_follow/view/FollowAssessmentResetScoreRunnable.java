/*
 * When run, this Runnable clears the current sentence's scored flag, resets the recording state
 * and sets the follow-along assessment activity back to unpaused.
 */
package com.pelnotro.better.module_follow.view;

class FollowAssessmentResetScoreRunnable implements Runnable {

    private final FollowAssessmentActivity activity;

    FollowAssessmentResetScoreRunnable(FollowAssessmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sentenceList.get(activity.currentIndex).setHasScore(false);
        activity.resetRecordState();
        activity.isPaused = false;
    }

}
