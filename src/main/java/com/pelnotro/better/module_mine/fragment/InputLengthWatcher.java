/*
 * Keeps the password popup's next button disabled and gray until the code field holds enough
 * characters, and switches it back whenever the text drops below that length.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class InputLengthWatcher implements TextWatcher {
    final PasswordPopupConsumer host;
    final EditText editText;
    final Button button;

    InputLengthWatcher(PasswordPopupConsumer host, EditText editText, Button button) {
        this.host = host;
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
        // The check reads the EditText rather than s and counts characters, not digits. With 4 or
        // more characters the button is enabled with the pressed background; with 3 it stays
        // disabled and gray, and deleting back below 4 disables it again.
        if (editText.getText().length() >= 4) {
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.main_sure_pressed);
        } else {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.main_btn_gray);
        }
    }
}
