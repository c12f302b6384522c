/*
 * Acts on the three buttons of the result dialog shown after a chapter video: go back closes the
 * screen, next moves on according to the next chapter's type, and details replays the video. Each
 * action that proceeds dismisses the dialog held in the field, not the Dialog argument.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_follow.dialog.ChapterVideoResultDialog;

class ChapterVideoResultListener implements ChapterVideoResultDialog.ChapterResultListener {
    final ChapterVideoActivity activity;
    final ChapterVideoResultDialog dialog;

    ChapterVideoResultListener(ChapterVideoActivity activity, ChapterVideoResultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGoBack(Dialog dialog) {
        // Setting exitRequested makes a pending delayed playback start return without playing once
        // the screen is closing.
        activity.exitRequested = true;
        this.dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onNext(Dialog dialog) {
        // With no next chapter the dialog stays open and nothing else happens.
        if (activity.nextChapter == null) {
            return;
        }

        // Type 1 stays on this screen: the video id is swapped, the chapter list is evaluated
        // again and the new chapter loaded, so the method returns before the finish below.
        if (activity.nextChapter.getType() == 1) {
            activity.videoId = activity.nextChapter.getVideoId();
            activity.onChanged(activity.chapterList);
            activity.loadChapter();
            this.dialog.dismiss();
            return;
        }

        if (activity.nextChapter.getType() == 2) {
            // courseType 1 opens FollowAssessmentActivity and any other value opens
            // EnglishFollowAssessmentActivity, with the same extras; position is the next index,
            // so a currentIndex of 2 sends 3.
            if (activity.courseType == 1) {
                activity.nextIntent.setClass(activity.context, FollowAssessmentActivity.class);
                activity.nextIntent.putExtra("videoId", activity.nextChapter.getVideoId());
                activity.nextIntent.putExtra("courseType", activity.courseType);
                activity.nextIntent.putExtra("score", activity.score);
                activity.nextIntent.putExtra("medal", activity.medal);
                activity.nextIntent.putExtra("chapterId", activity.chapterId);
                activity.nextIntent.putExtra("position", activity.currentIndex + 1);
            } else {
                activity.nextIntent.setClass(activity.context, EnglishFollowAssessmentActivity.class);
                activity.nextIntent.putExtra("videoId", activity.nextChapter.getVideoId());
                activity.nextIntent.putExtra("courseType", activity.courseType);
                activity.nextIntent.putExtra("score", activity.score);
                activity.nextIntent.putExtra("medal", activity.medal);
                activity.nextIntent.putExtra("chapterId", activity.chapterId);
                activity.nextIntent.putExtra("position", activity.currentIndex + 1);
            }
            activity.startActivity(activity.nextIntent);
        } else if (activity.nextChapter.getType() == 3) {
            // Types 3 and 4 open ARouter paths, both passing the current chapterId.
            ARouter.getInstance()
                   .build("/textbook/HomeworkActivity")
                   .withString("homWorkUrl", activity.nextChapter.getTest())
                   .withInt("chapterId", activity.chapterId)
                   .navigation();
        } else if (activity.nextChapter.getType() == 4) {
            ARouter.getInstance()
                   .build("/literacy/LiteracyListActivity")
                   .withInt("chapterId", activity.chapterId)
                   .withString("chapterName", activity.chapterName)
                   .navigation();
        }
        // Every type except 1, including unmatched types that open nothing, ends by dismissing the
        // dialog and finishing this activity.
        this.dialog.dismiss();
        activity.exitRequested = true;
        activity.finish();
    }

    @Override
    public void onDetails(Dialog dialog) {
        // Replay restarts the player and clears playFinished, so a later back click saves progress
        // instead of closing.
        activity.videoView.getCurrentPlayer().startPlayLogic();
        activity.playFinished = false;
        this.dialog.dismiss();
    }
}
