/*
 * Keeps the fragment's present button in step with its code input. After each text change,
 * non-empty text makes the button clickable with the pressed background, and empty text makes it
 * unclickable with the gray background. The length is read from codeInput, not from the edited
 * text passed in.
 */
package com.pelnotro.better.module_mine.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnotro.better.module_mine.R;

class LearnCodeTextWatcher implements TextWatcher {
    final InputLearnCodeFragment fragment;

    LearnCodeTextWatcher(InputLearnCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.codeInput.getText().length() > 0) {
            fragment.presentButton.setClickable(true);
            fragment.presentButton.setBackgroundResource(R.drawable.main_sure_pressed);
        } else {
            fragment.presentButton.setClickable(false);
            fragment.presentButton.setBackgroundResource(R.drawable.main_sure_normal_gray_icon);
        }

    }
}
