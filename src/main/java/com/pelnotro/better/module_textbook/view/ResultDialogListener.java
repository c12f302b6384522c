/*
 * Handles the result dialog's three buttons. Details and next do nothing when handleNoNetwork()
 * returns true; otherwise they re-enable the submit button that was disabled when the dialog
 * opened.
 */
package com.pelnotro.better.module_textbook.view;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_textbook.R;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

class ResultDialogListener implements ExerciseResultDialog.ResultActionListener {
    final HomeworkActivity activity;
    ResultDialogListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailsClicked(Dialog dialog, String answer) {
        if (activity.handleNoNetwork()) {
            return;
        }
        activity.submitButton.setClickable(true);
        LogUtils.log("解析" + "http://app.example/exerciseAnalysis?chapterId=" + activity.chapterId + "&uqrIdList=" + answer);
        // Loads the chapter's analysis page with the answer string as the uqrIdList parameter. It
        // then sets finished and zeroes questionCount and status, so the bridge shows next or
        // finish images.
        activity.webView.loadUrl("http://app.example/exerciseAnalysis?chapterId=" + activity.chapterId + "&uqrIdList=" + answer);
        activity. submitButton.setImageResource(R.drawable.selector_homework_cannextquesion);
        activity.finished = true;
        activity.questionCount = 0;
        activity.status = 0;
    }

    @Override
    public void onNextClicked(Dialog dialog) {
        if (activity.handleNoNetwork()) {
            return;
        }
        activity.submitButton.setClickable(true);
        // Reloads the homework page and clears finished, so the bridge shows the can't-submit
        // image again.
        activity. webView.loadUrl(activity.homeworkUrl);
        activity.finished = false;
    }


    @Override
    public void onBackClicked(Dialog dialog) {
        // Opens chapter details by route, then closes this activity.
        ARouter.getInstance().build("/follow/ChapterDetailsActivity").navigation();
        activity.finish();
    }
}
