/*
 * The continue action on the assessment continue dialog closes the dialog and finishes the English
 * follow-along assessment activity.
 */
package com.pelnotro.better.module_follow.view;

import android.app.Dialog;

import com.pelnotro.better.module_follow.dialog.AssessmentContinueDialog;

class EnglishAssessmentContinueListener implements AssessmentContinueDialog.AssessmentContinueListener {
    private final EnglishFollowAssessmentActivity activity;

    EnglishAssessmentContinueListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue(Dialog dialog) {
        // The dialog is dismissed before finish so it is not left attached to the finishing
        // activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
