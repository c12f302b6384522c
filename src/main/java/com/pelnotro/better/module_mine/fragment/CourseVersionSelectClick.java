package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_mine.R;

import io.reactivex.c.g;

import kotlin.da;

class CourseVersionSelectClick implements g<da> {
    final LanguageSelectConsumer owner;
    final Dialog dialog;

    CourseVersionSelectClick(LanguageSelectConsumer owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(da ignored) throws Exception {
        // Nothing picked: fall back to the first version of the second course entry
        if (this.owner.parent.englishValue == null) {
            TeachingPopupAction popup = this.owner.parent;
            // Needs courseVersionList to hold at least two entries, with the second having at
            // least one version. Otherwise get throws.
            popup.englishValue = ((CourseVersionSDtoListBean) ((DataListBean) popup.fragment.courseVersionList.get(1)).getCourseVersionSDtoList().get(0)).getCourseVersionName();
        }
        LanguageSelectConsumer consumer = this.owner;
        consumer.selectorView.setText(consumer.parent.englishValue);
        // Cleared so that the next opening starts with nothing picked and falls back again.
        this.owner.parent.englishValue = null;
        if (this.owner.versionView.getText().length() > 0 || this.owner.selectorView.getText().length() > 0 || this.owner.mathView.getText().length() > 0) {
            this.owner.submitButton.setBackgroundResource(R.drawable.select_submit);
        }
        // The shown value is stored in chineseCourseText behind a fixed prefix. teachingText then
        // joins all three course texts.
        this.owner.parent.fragment.chineseCourseText = "语文" + this.owner.selectorView.getText().toString().trim();
        this.owner.parent.fragment.teachingText.setText(this.owner.parent.fragment.chineseCourseText + this.owner.parent.fragment.mathCourseText + this.owner.parent.fragment.englishCourseText);
        dialog.dismiss();
    }
}
