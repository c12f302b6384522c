/*
 * Routes the three actions of the exercise result dialog on the English assessment screen. Every
 * action dismisses the dialog and clears the activity's resultDialog reference. onDetails and
 * onGoBack then finish the activity and open the transcript or chapter details screen. onNext
 * finishes and navigates only when a next chapter of type 2 or 3 exists.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;
import android.content.Intent;

import com.cybevia.android.lib_common.utils.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;

class EnglishExerciseResultListener implements ExerciseResultDialog.ExerciseResultListener {
    private final EnglishFollowAssessmentActivity activity;

    EnglishExerciseResultListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        // With no next chapter, or with a type other than 2 or 3, the dialog closes but the
        // activity stays open.
        if (activity.nextChapter != null) {
            if (activity.nextChapter.getType() == 2) {
                dialog.dismiss();

                activity.finish();
                // Type 2 starts this same activity again for the next chapter's video. It carries
                // the course type, chapter id and list position, plus the score and medal texts
                // parsed to ints by StringUtils.parseInt.
                Intent intent = new Intent();
                intent.setClass(activity.context, EnglishFollowAssessmentActivity.class);
                intent.putExtra("videoId", activity.nextChapter.getVideoId());
                intent.putExtra("courseType", activity.courseType);
                intent.putExtra("score", StringUtils.parseInt(activity.scoreText));
                intent.putExtra("medal", StringUtils.parseInt(activity.medalText));
                intent.putExtra("chapterId", activity.chapterId);
                intent.putExtra("position", activity.position);
                activity.startActivity(intent);
            } else if (activity.nextChapter.getType() == 3) {
                dialog.dismiss();
                activity.finish();
                // Type 3 opens the homework route, passing the next chapter's test value as
                // homWorkUrl together with the current chapter id.
                ARouter.getInstance().build("/textbook/HomeworkActivity")
                        .withString("homWorkUrl", activity.nextChapter.getTest())
                        .withInt("chapterId", activity.chapterId)
                        .navigation();
            }
        }
    }

    @Override
    public void onDetails(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        activity.finish();
        Intent intent = new Intent(activity.context, TranscriptActivity.class);
        intent.putExtra("chapterUserDubId", activity.chapterUserDubId);
        intent.putExtra("courseType", activity.courseType);
        // coverImg is passed through from the intent that started this activity.
        intent.putExtra("coverImg", activity.getIntent().getStringExtra("coverImg"));
        activity.startActivity(intent);
    }

    @Override
    public void onGoBack(Dialog dialog) {
        dialog.dismiss();
        activity.resultDialog = null;
        activity.finish();
        // Every extra of the incoming intent is copied, so chapter details receives the same
        // arguments this activity was started with.
        activity.startActivity(new Intent(activity.context, ChapterDetailsActivity.class).putExtras(activity.getIntent()));
    }
}
