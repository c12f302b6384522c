/*
 * Runnable that clears the current sentence's read flag, shows the idle view and clears
 * pausedByActivity.
 */
package com.pelnotro.better.module_word.spoken;

/**
 * 重置当前句子的评测状态
 **/
class ResetReadStateTask implements Runnable {
    final EnglishSpokenAssessmentActivity activity;

    ResetReadStateTask(EnglishSpokenAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // currentPosition is read when the task runs, not when it is posted, so a page change in
        // between resets the newly selected sentence.
        activity.sentenceList.get(activity.currentPosition).setIsread(0);
        activity.showIdleState();
        activity.pausedByActivity = false;
    }
}
