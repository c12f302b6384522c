/*
 * Confirms the math version dialog. It writes the picked or fallback version into the title view,
 * clears the pending pick in TeachingPopupAction, sets the active submit background when any of
 * three fields has text, rebuilds the fragment's teaching summary text and closes the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class MathVersionConfirmConsumer implements Consumer<Unit> {
    final MathVersionPopupConsumer consumer;
    final Dialog selectDialog;

    MathVersionConfirmConsumer(final MathVersionPopupConsumer consumer, final Dialog selectDialog) {
        this.consumer = consumer;
        this.selectDialog = selectDialog;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // Nothing picked in the dialog: fall back to the first version
        if (TextUtils.isEmpty(this.consumer.parent.mathValue)) {
            // The fallback needs courseList index 1 with at least one version.
            this.consumer.parent.mathValue = this.consumer.parent.fragment.courseList.get(1).getCourseVersionSDtoList().get(0).getCourseVersionName();
        }
        this.consumer.titleView.setText(this.consumer.parent.mathValue);
        // Cleared so a later confirm without a new pick falls back again.
        this.consumer.parent.mathValue = null;
        if (this.consumer.gradeView.getText().length() > 0 || this.consumer.mathView.getText().length() > 0 || this.consumer.titleView.getText().length() > 0) {
            this.consumer.submitButton.setBackgroundResource(R.drawable.select_submit);
        }
        // Stored with a leading separator and a fixed label so it can sit between
        // chineseCourseText and englishCourseText in the summary.
        this.consumer.parent.fragment.mathCourseText = "、" + "数学" + this.consumer.titleView.getText().toString().trim();
        this.consumer.parent.fragment.teachingText.setText(this.consumer.parent.fragment.chineseCourseText + this.consumer.parent.fragment.mathCourseText + this.consumer.parent.fragment.englishCourseText);
        this.selectDialog.dismiss();
    }
}
