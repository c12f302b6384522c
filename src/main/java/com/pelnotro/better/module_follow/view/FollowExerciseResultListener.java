/*
 * Routes the next, details and go-back actions of the exercise result dialog for the follow-along
 * assessment activity. The dialog argument itself is not used here. Each path starts another
 * screen and finishes the activity. The exception is onNext, which does nothing when there is no
 * next chapter of type 2 or 3.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;
import android.content.Intent;

import com.cybevia.android.lib_common.utils.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;

class FollowExerciseResultListener implements ExerciseResultDialog.ExerciseResultListener {

    private final FollowAssessmentActivity activity;

    FollowExerciseResultListener(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Dialog dialog) {
        if (activity.nextChapter != null) {
            if (activity.nextChapter.getType() == 2) {

                // Type 2 finishes this screen and starts a new FollowAssessmentActivity for the
                // next chapter's video. The score and medal texts are parsed to ints. No position
                // extra is passed.
                activity.finish();
                Intent intent = new Intent();
                intent.setClass(activity.context, FollowAssessmentActivity.class);
                intent.putExtra("videoId", activity.nextChapter.getVideoId());
                intent.putExtra("courseType", activity.courseType);
                intent.putExtra("score", StringUtils.parseInt(activity.scoreText));
                intent.putExtra("medal", StringUtils.parseInt(activity.medalText));
                intent.putExtra("chapterId", activity.chapterId);
                activity.startActivity(intent);
            } else if (activity.nextChapter.getType() == 3) {
                // Type 3 navigates to the homework route first and finishes afterwards, the
                // reverse of the type 2 branch's order.
                ARouter.getInstance().build("/textbook/HomeworkActivity")
                        .withString("homWorkUrl", activity.nextChapter.getTest())
                        .withInt("chapterId", activity.chapterId)
                        .navigation();
                activity.finish();
            }
        }
    }

    @Override
    public void onDetails(Dialog dialog) {
        // The transcript screen is keyed by chapterUserDubId. coverImg is passed through from the
        // intent that started this activity.
        Intent intent = new Intent(activity.context, TranscriptActivity.class);
        intent.putExtra("chapterUserDubId", activity.chapterUserDubId);
        intent.putExtra("courseType", activity.courseType);
        intent.putExtra("coverImg", activity.getIntent().getStringExtra("coverImg"));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onGoBack(Dialog dialog) {
        // Every extra of the incoming intent is copied onto the chapter details intent.
        activity.startActivity(new Intent(activity.context, ChapterDetailsActivity.class).putExtras(activity.getIntent()));
        activity.finish();
    }
}
