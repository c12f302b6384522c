/*
 * Watches text input for a pair of fields. Spaces typed into the watched text are stripped and the
 * result is written back into firstInput. After each change, the submit button is enabled only
 * when both trimmed fields are at least 6 characters long.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class PairInputWatcher implements TextWatcher {
    final PersonageFragment fragment;
    final EditText firstInput;
    final EditText secondInput;
    final Button submitButton;

    PairInputWatcher(PersonageFragment fragment, EditText firstInput, EditText secondInput, Button submitButton) {
        this.fragment = fragment;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //限制输入不能有空格
        if (s.toString().contains(" ")) {
            // Splitting on spaces and joining the pieces drops every space: typing "ab c" yields
            // "abc". Writing the text back calls this watcher again, but that text has no space,
            // so it stops there.
            String[] str = s.toString().split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                sb.append(str[i]);
            }
            firstInput.setText(sb.toString());
            firstInput.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String old = firstInput.getText().toString().trim();
        String newNick = secondInput.getText().toString().trim();
        //都不少于6个字符时候，允许点击提交
        if (old.length() < 6 || newNick.length() < 6) {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.main_btn_gray);

        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.main_sure_pressed);
        }
    }
}
