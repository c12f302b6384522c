/*
 * Restyles the confirm button whenever the watched text changes, judging by both the phone field
 * and the code field together.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class SubmitButtonWatcher implements TextWatcher {
    final PhoneDialogConsumer owner;
    final EditText phoneEdit;
    final EditText codeEdit;
    final Button submitButton;

    SubmitButtonWatcher(PhoneDialogConsumer owner, EditText phoneEdit, EditText codeEdit, Button submitButton) {
        this.owner = owner;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Raw untrimmed lengths are compared here, so a field holding only spaces counts as
        // filled. ConfirmPhoneConsumer trims the text and would then show its toast instead.
        // Because PhoneDialogConsumer attaches this watcher to the code field only, editing just
        // the phone number does not update the button.
        if (phoneEdit.getText().length() > 0 && codeEdit.getText().length() > 0) {
            submitButton.setBackgroundResource(R.drawable.select_submit);
        } else {
            submitButton.setBackgroundResource(R.mipmap.mine_submit_no_click);
        }
    }
}
