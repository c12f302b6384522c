/*
 * Shows the rounded total score of the latest evaluation and then, depending on isAnimating,
 * either hides the score layout or marks the current sentence as scored and re-enables the
 * buttons.
 */
package com.pelnotro.better.module_follow.view;

import android.view.View;

class EnglishScoreUpdateRunnable implements Runnable {
    final EnglishFollowAssessmentActivity activity;

    EnglishScoreUpdateRunnable(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Math.round rounds half up, so a score of 87.5 shows as 88.
        activity.totalScoreText.setText("" + Math.round(activity.evaluationResult.suggestedScore));
        activity.disableButtons();
        if (activity.isAnimating) {
            activity.scoreLayout.setVisibility(View.GONE);
        } else {
            activity.sentenceList.get(activity.currentIndex).setHasScore(true);
            activity.enableButtons();
            activity.textBookAdapter.notifyDataSetChanged();
            activity.isAnimating = true;
        }
        // Both branches leave isAnimating false: true flips to false, and the false branch sets it
        // to true just before this negation.
        activity.isAnimating = !activity.isAnimating;
    }
}
