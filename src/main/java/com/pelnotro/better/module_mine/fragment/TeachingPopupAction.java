/*
 * On each click, opens a centred dialog for choosing course versions for Chinese, math and
 * English. Each subject row has a visible label and a hidden "Gone" label; if the fragment already
 * holds course text, every row switches to its hidden label, filled with the fragment's stored
 * version name. Row clicks go to per-subject consumers, the submit button to TeachingSubmitAction,
 * which writes the choices back to the fragment, and the cancel button to DialogDismissAction. All
 * five click streams are throttled to one emission per second.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

class TeachingPopupAction implements Consumer<Unit> {
    @Override
     public void accept(Unit obj) throws Exception {
        Dialog dialog = DialogFactory.createCenterDialog(fragment.mContext, R.layout.popup_teaching);
        ConstraintLayout languageConstraintLayout = dialog.findViewById(R.id.item_teaching_language_cl);
        TextView languageTextView = dialog.findViewById(R.id.tv_language_teaching);
        TextView languageTextViewGone = dialog.findViewById(R.id.tv_language_teaching_gone);
        ConstraintLayout mathConstraintLayout = dialog.findViewById(R.id.item_teaching_math_cl);
        TextView mathTextView = dialog.findViewById(R.id.tv_math_teaching);
        TextView mathTextViewGone = dialog.findViewById(R.id.tv_math_teaching_gone);
        ConstraintLayout englishConstraintLayout = dialog.findViewById(R.id.item_teaching_english_cl);
        TextView englishTextView = dialog.findViewById(R.id.tv_english_teaching);
        TextView englishTextViewGone = dialog.findViewById(R.id.tv_english_teaching_gone);
        Button cancelBtn = (Button) dialog.findViewById(R.id.btn_cancel);
        Button submitBtn = (Button) dialog.findViewById(R.id.btn_present);

        // The course texts are read each time the dialog opens, so choices saved by the submit
        // action show up as stored versions the next time the dialog is opened.
        String mathCourseText = fragment.mathCourseText;
        String englishCourseText = fragment.englishCourseText;
        String chineseCourseText = fragment.chineseCourseText;

        // The condition holds if any one of the three texts is non-empty, and the branch then
        // switches all three rows. For example, with only Chinese course text set, the math and
        // English rows also show their hidden labels holding whatever version names the fragment
        // has.
        if (!mathCourseText.equals("") && mathCourseText != null ||
                englishCourseText != null && !englishCourseText.equals("") ||
                chineseCourseText != null && !chineseCourseText.equals("")) {
            //下面设置选择的版本
            mathTextView.setVisibility(View.GONE);
            // The hidden label becomes visible and carries the stored name while the plain label
            // is hidden. TeachingSubmitAction later reads the trimmed plain label first and falls
            // back to this one when that is blank.
            mathTextViewGone.setVisibility(View.VISIBLE);
            mathTextViewGone.setText(fragment.mathVersionName);
            englishTextView.setVisibility(View.GONE);
            englishTextViewGone.setVisibility(View.VISIBLE);
            englishTextViewGone.setText(fragment.englishVersionName);
            languageTextView.setVisibility(View.GONE);
            languageTextViewGone.setVisibility(View.VISIBLE);
            languageTextViewGone.setText(fragment.chineseVersionName);

        }


        //选择语文版本的时候
        RxView.clicks(languageConstraintLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LanguageSelectConsumer(this, languageTextViewGone, languageTextView, englishTextView, mathTextView, submitBtn));
        //数学版本的选择
        RxView.clicks(mathConstraintLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new MathVersionPopupConsumer(this, mathTextView, mathTextViewGone, englishTextView, languageTextView, submitBtn));
        //英语版本的选择
        RxView.clicks(englishConstraintLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new CourseVersionDialogConsumer(this, englishTextView, englishTextViewGone, languageTextView, mathTextView, submitBtn));
        //提交版本信息
        RxView.clicks(submitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new TeachingSubmitAction(this, mathTextView, mathTextViewGone, languageTextView, languageTextViewGone, englishTextView, englishTextViewGone, dialog));
        //取消
        RxView.clicks(cancelBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new DialogDismissAction(this, dialog));
    }


    /**
     * The screen whose course texts, version names and course-version state this popup reads, and
     * whose fields the submit action writes.
     */
    final PersonageFragment fragment;
    String mathValue;
    String englishValue;
    String languageValue;


    /**
     * One instance serves every click on its trigger, so its fields persist between dialogs, while
     * the dialog and its views are created anew on each accept.
     */
    TeachingPopupAction(PersonageFragment fragment) {
        this.fragment = fragment;
    }
}
