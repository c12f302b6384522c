/*
 * Handles the actions of the homework result dialog for HomeworkParsingActivity. Only the back
 * action acts, routing through ARouter to the /follow/ChapterDetailsActivity path.
 */
package com.pelnotro.better.module_textbook.view;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_textbook.dialog.ExerciseResultDialog;

class ExerciseResultDialogListener implements ExerciseResultDialog.ResultActionListener {
    final HomeworkParsingActivity activity;

    ExerciseResultDialogListener(HomeworkParsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailsClicked(Dialog dialog, String token) {
    }

    @Override
    public void onNextClicked(Dialog dialog) {
    }

    @Override
    public void onBackClicked(Dialog dialog) {
        // The dialog passed in is not dismissed here, and the route is built with no extras.
        ARouter.getInstance().build("/follow/ChapterDetailsActivity").navigation();
    }
}
