/*
 * Acts on the result dialog buttons of the chapter detail video: go back closes the screen, next
 * proceeds according to the next chapter's type, and details restarts the player. Each action that
 * proceeds dismisses the stored dialog rather than the Dialog argument.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_follow.dialog.ChapterVideoResultDialog;

class DetailResultListener implements ChapterVideoResultDialog.ChapterResultListener {
    final ChapterVideoDetailActivity activity;
    final ChapterVideoResultDialog dialog;

    DetailResultListener(ChapterVideoDetailActivity activity, ChapterVideoResultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGoBack(Dialog dialog) {
        // Marks the exit as requested before closing, so other code that checks exitRequested sees
        // that the screen is leaving.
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

        // Type 1 reloads in place, with a new video id, a refreshed chapter list and the new
        // chapter loaded, and returns early so the activity is not finished.
        if (activity.nextChapter.getType() == 1) {
            activity.videoId = activity.nextChapter.getVideoId();
            activity.onChanged(activity.chapterList);
            activity.loadChapter();
            this.dialog.dismiss();
            return;
        }

        if (activity.nextChapter.getType() == 2) {
            // The assessment screen follows courseType, 1 or any other value; unlike the chapter
            // video path, no position extra is sent here.
            if (activity.courseType == 1) {
                activity.nextIntent.setClass(activity.context, FollowAssessmentActivity.class);
                activity.nextIntent.putExtra("videoId", activity.nextChapter.getVideoId());
                activity.nextIntent.putExtra("courseType", activity.courseType);
                activity.nextIntent.putExtra("score", activity.score);
                activity.nextIntent.putExtra("medal", activity.medal);
                activity.nextIntent.putExtra("chapterId", activity.chapterId);
            } else {
                activity.nextIntent.setClass(activity.context, EnglishFollowAssessmentActivity.class);
                activity.nextIntent.putExtra("videoId", activity.nextChapter.getVideoId());
                activity.nextIntent.putExtra("courseType", activity.courseType);
                activity.nextIntent.putExtra("score", activity.score);
                activity.nextIntent.putExtra("medal", activity.medal);
                activity.nextIntent.putExtra("chapterId", activity.chapterId);
            }
            activity.startActivity(activity.nextIntent);
        } else if (activity.nextChapter.getType() == 3) {
            // Types 3 and 4 go through ARouter paths that carry the current chapterId.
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
        // Every type except 1, including types that open nothing, dismisses the dialog and
        // finishes this activity.
        this.dialog.dismiss();
        activity.exitRequested = true;
        activity.finish();
    }

    @Override
    public void onDetails(Dialog dialog) {
        // Restarts the player and clears playFinished, so the screen treats playback as unfinished
        // again.
        activity.playerView.reStart();
        activity.playFinished = false;
        this.dialog.dismiss();
    }
}
