/*
 * Each emission of its subscribed click stream calls showAddressPicker on the fragment held by the
 * SchoolPickerConsumer. It passes the language labels, the flag true, the button, and the math and
 * English labels.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class ToggleTeachingAction implements Consumer<Unit> {
    @Override
     public void accept(Unit obj) throws Exception {
        presenter.fragment.showAddressPicker(languageTextView, true, languageTextViewGone, button, mathTextView, englishTextView);
    }


    final SchoolPickerConsumer presenter;
    final TextView languageTextView;
    final TextView languageTextViewGone;
    final Button button;
    final TextView mathTextView;
    final TextView englishTextView;

    /**
     * textView and textViewGone are stored as languageTextView and languageTextViewGone, which
     * become the first and third arguments of showAddressPicker; the button becomes the fourth.
     */
    ToggleTeachingAction(SchoolPickerConsumer presenter, TextView textView, TextView textViewGone, Button button, TextView mathTextView, TextView englishTextView) {
        super();
        this.presenter = presenter;
        languageTextView = textView;
        languageTextViewGone = textViewGone;
        this.button = button;
        this.mathTextView = mathTextView;
        this.englishTextView = englishTextView;
    }
}
