/*
 * Once the score animation finishes, the current sentence is marked as scored, the activity's
 * buttons are enabled again, and the textbook list is refreshed so that row redraws.
 */
package com.pelnotro.better.module_follow.view;

import android.view.animation.Animation;

class EnglishAssessmentAnimationEndListener implements Animation.AnimationListener {
    private final EnglishFollowAssessmentActivity activity;

    EnglishAssessmentAnimationEndListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束后的操作
        activity.sentenceList.get(activity.currentIndex).setHasScore(true);

        // Buttons come back only once the animation has ended. The adapter refresh after it
        // redraws rows from the updated hasScore flag.
        activity.enableButtons();
        activity.textBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
