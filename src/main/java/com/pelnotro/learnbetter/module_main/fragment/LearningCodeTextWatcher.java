/*
 * Keeps the learning-code input free of spaces while the user edits, shows the scan button only
 * for an empty field, and switches the submit icon between active and gray.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;

class LearningCodeTextWatcher implements TextWatcher {
    final LearningCodeFragment fragment;

    LearningCodeTextWatcher(LearningCodeFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Once any character is typed the scan button is hidden, and it returns when the field is
        // cleared.
        fragment.scanButton.setVisibility(StringUtils.isEmpty(charSequence) ? View.VISIBLE : View.GONE);
        if (charSequence.toString().contains(" ")) {
            // Splitting on spaces and joining the parts removes every space, e.g. AB CD becomes
            // ABCD; the setText below re-enters this watcher, which then finds no space and only
            // refreshes the button and icon.
            String[] str = charSequence.toString().split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                sb.append(str[i]);
            }
            fragment.codeInput.setText(sb.toString());
            // Text before start already held no spaces, so start never exceeds the new length;
            // typing a space at offset 2 in ABCD leaves the cursor at 2.
            fragment.codeInput.setSelection(start);
        }
        if (!TextUtils.isEmpty(charSequence)) {
            fragment.submitButton.setImageResource(R.drawable.main_new_login_sure_normal_icon);
        } else {
            fragment.submitButton.setImageResource(R.drawable.main_new_login_next_gray_icon);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
