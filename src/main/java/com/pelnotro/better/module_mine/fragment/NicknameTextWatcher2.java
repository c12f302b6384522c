/*
 * Keeps a submit button's look in step with an edit field. After every change it shows the active
 * background when the text is non-empty and differs from the detail view, and the disabled image
 * otherwise.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class NicknameTextWatcher2 implements TextWatcher {
    final SiteDetailEditClick holder;
    final EditText editText;
    final Button button;

    NicknameTextWatcher2(SiteDetailEditClick holder, EditText editText, Button button) {
        this.holder = holder;
        this.editText = editText;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged does any work; for example, typing back the exact current detail
        // text returns the button to the mine_submit_no_click image.
        if (editText.getText().length() > 0 && !editText.getText().toString().equals(holder.detailView.getText().toString())) {
            button.setBackgroundResource(R.drawable.select_submit);
        } else {
            button.setBackgroundResource(R.mipmap.mine_submit_no_click);
        }
    }
}
