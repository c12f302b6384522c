/*
 * When run, this Runnable resets the follow-along assessment activity's recording state.
 */
package com.pelnotro.better.module_follow.view;

class FollowAssessmentRefreshRunnable implements Runnable {

    private final FollowAssessmentActivity activity;

    FollowAssessmentRefreshRunnable(FollowAssessmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
       activity.resetRecordState();
    }

}
