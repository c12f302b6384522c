/*
 * Runs the same check as PairInputWatcher with the roles of the fields swapped. Spaces typed into
 * the watched text are stripped and the result is written back into secondInput. After each
 * change, the submit button is enabled only when both trimmed fields hold at least 6 characters.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class SwappedPairInputWatcher implements TextWatcher {
    final PersonageFragment fragment;
    final EditText secondInput;
    final EditText firstInput;
    final Button submitButton;

    SwappedPairInputWatcher(PersonageFragment fragment, EditText secondInput, EditText firstInput, Button submitButton) {
        this.fragment = fragment;
        this.secondInput = secondInput;
        this.firstInput = firstInput;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //限制输入不能有空格
        if (s.toString().contains(" ")) {
            // Joining the space-split pieces removes every space, so "12 34" becomes "1234". The
            // write-back triggers this watcher again, which finds no space and stops.
            String[] str = s.toString().split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                sb.append(str[i]);
            }
            secondInput.setText(sb.toString());
            secondInput.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String firstString = firstInput.getText().toString().trim();
        String secondString = secondInput.getText().toString().trim();
        // Example: lengths 6 and 5 keep the button gray and disabled; 6 and 7 enable it.
        if (firstString.length() < 6 || secondString.length() < 6) {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.main_btn_gray);

        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.main_sure_pressed);
        }
    }
}
