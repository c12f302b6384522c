/*
 * Commits the version choices from the teaching dialog. For each subject it takes the row's
 * trimmed visible label, or the hidden label's text when that is blank, and stores it on the
 * fragment as a version name and as a prefixed course text. It then joins the three course texts
 * into teachingText, closes the dialog, and passes the ids found in courseVersionIdMap for the
 * three version names to updateCourseVersions.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class TeachingSubmitAction implements Consumer<Unit> {
    @Override
     public void accept(Unit obj) throws Exception {
        // Example: a blank visible label and a hidden label "X" give mathVersionName "X" and
        // mathCourseText "、数学X"; the leading separator lets it follow the Chinese text directly.
        teachingFragment.fragment.mathCourseText = "" + "、数学" + (languageTextView.getText().toString().trim().isEmpty() ? languageTextViewGone.getText().toString() : languageTextView.getText().toString().trim());
        teachingFragment.fragment.mathVersionName = languageTextView.getText().toString().trim().isEmpty() ? languageTextViewGone.getText().toString() : languageTextView.getText().toString().trim();
        // Reads the fields named math*, which hold the Chinese row's labels, so chineseCourseText
        // is "语文" plus the Chinese version, with no leading separator.
        teachingFragment.fragment.chineseCourseText = "" + "语文" + (mathTextView.getText().toString().trim().isEmpty() ? mathTextViewGone.getText().toString() : mathTextView.getText().toString().trim());
        teachingFragment.fragment.chineseVersionName = mathTextView.getText().toString().trim().isEmpty() ? mathTextViewGone.getText().toString() : mathTextView.getText().toString().trim();
        teachingFragment.fragment.englishCourseText = "" + "、英语" + (englishTextView.getText().toString().trim().isEmpty() ? englishTextViewGone.getText().toString() : englishTextView.getText().toString().trim());
        teachingFragment.fragment.englishVersionName = englishTextView.getText().toString().trim().isEmpty() ? englishTextViewGone.getText().toString() : englishTextView.getText().toString().trim();
        // The display order is Chinese, then math, then English, for example "语文A、数学B、英语C"; only
        // the Chinese part lacks a separator, so it has to come first.
        teachingFragment.fragment.teachingText.setText("" + teachingFragment.fragment.chineseCourseText + teachingFragment.fragment.mathCourseText + teachingFragment.fragment.englishCourseText);
        dialog.dismiss();
        // Ids are looked up by each subject's version name, which falls back to the hidden text. A null lookup
        // becomes the text "null".
        teachingFragment.fragment.updateCourseVersions("" + teachingFragment.fragment.courseVersionIdMap.get(teachingFragment.fragment.chineseVersionName), "" + teachingFragment.fragment.courseVersionIdMap.get(teachingFragment.fragment.mathVersionName), "" + teachingFragment.fragment.courseVersionIdMap.get(teachingFragment.fragment.englishVersionName));
    }


    final TeachingPopupAction teachingFragment;
    final TextView languageTextView;
    final TextView languageTextViewGone;
    final TextView mathTextView;
    final TextView mathTextViewGone;
    final TextView englishTextView;
    final TextView englishTextViewGone;
    final Dialog dialog;

    /**
     * With the argument order TeachingPopupAction uses, tv and tv2 are the math row's labels and
     * tv3 and tv4 the Chinese row's. So the language* fields hold the math labels and the math*
     * fields hold the Chinese labels, and accept reads them that way.
     */
    TeachingSubmitAction(TeachingPopupAction fm, TextView tv, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, Dialog dialog) {
        super();
        teachingFragment = fm;
        languageTextView = tv;
        languageTextViewGone = tv2;
        mathTextView = tv3;
        mathTextViewGone = tv4;
        englishTextView = tv5;
        englishTextViewGone = tv6;
        this.dialog = dialog;
    }
}
