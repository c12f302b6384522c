/*
 * Restyles the send-code button as the new phone number is typed, and does so only in
 * afterTextChanged.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class PhoneTextWatcher implements TextWatcher {
    final PhoneDialogConsumer owner;
    final EditText editText;

    PhoneTextWatcher(PhoneDialogConsumer owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // While canSubmit is false, the button keeps whatever style it already has.
        if (!owner.fragment.canSubmit) return;
        // Exactly 11 characters selects the clickable background, and any other length, such as 10
        // or 12, falls back to the blank style.
        if (editText.getText().length() == 11) {
            owner.fragment.smsDialogSendButton.setBackgroundResource(R.mipmap.mine_cancel_click_blank);
        } else {
            owner.fragment.smsDialogSendButton.setBackgroundResource(R.drawable.select_blank);
        }
    }
}
