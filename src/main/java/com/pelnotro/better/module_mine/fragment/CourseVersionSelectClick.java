/*
 * Confirms the Chinese course version picked in a selection dialog. It takes the value that
 * DialogSelectListener stored, or a default, and writes it into the language field. It then clears
 * the pending value and rebuilds the fragment's teaching summary from the three subject texts
 * before closing the dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class CourseVersionSelectClick implements Consumer<Unit> {
    final LanguageSelectConsumer owner;
    final Dialog dialog;

    CourseVersionSelectClick(LanguageSelectConsumer owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        // Nothing picked: fall back to the first version of the first course entry (Chinese)
        if (this.owner.action.englishValue == null) {
            TeachingPopupAction popup = this.owner.action;
            // Needs courseList to hold at least one entry with at least one version. Otherwise get
            // throws.
            popup.englishValue = ((CourseVersionSDtoListBean) ((DataListBean) popup.fragment.courseList.get(0)).getCourseVersionSDtoList().get(0)).getCourseVersionName();
        }
        LanguageSelectConsumer consumer = this.owner;
        consumer.languageSelect.setText(consumer.action.englishValue);
        // Cleared so the next opening of the dialog starts with no stale pick and the default
        // applies again.
        this.owner.action.englishValue = null;
        // The confirm button gets the select_submit background once any of the three subject
        // fields holds text. Nothing here switches it back.
        if (this.owner.studySelectMathematics.getText().length() > 0 || this.owner.languageSelect.getText().length() > 0 || this.owner.studyMathematics.getText().length() > 0) {
            this.owner.studyConfirm.setBackgroundResource(R.drawable.select_submit);
        }
        // A version "X" gives "语文X". That is concatenated with the math and English texts to form
        // the summary line.
        this.owner.action.fragment.chineseCourseText = "语文" + this.owner.languageSelect.getText().toString().trim();
        this.owner.action.fragment.teachingText.setText(this.owner.action.fragment.chineseCourseText + this.owner.action.fragment.mathCourseText + this.owner.action.fragment.englishCourseText);
        dialog.dismiss();
    }
}
