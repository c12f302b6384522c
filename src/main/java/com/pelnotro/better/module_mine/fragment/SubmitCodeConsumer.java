/*
 * When the next button emits, sends the typed verification code and the fragment's mobile number
 * to the fragment's presenter as a user-info request.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.EditText;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

class SubmitCodeConsumer implements Consumer<Unit> {
    final PasswordPopupConsumer popup;
    final EditText codeInput;

    SubmitCodeConsumer(PasswordPopupConsumer popup, EditText codeInput) {
        this.popup = popup;
        this.codeInput = codeInput;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The code is read at click time; the button can only be enabled once InputLengthWatcher
        // has seen at least four characters.
        String code = codeInput.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", popup.fragment.mobile);
        params.put("smscode", code);
        // smscodeType is always "0" here. The fragment's presenter is cast to StudyPresenter on
        // the next line, so it must be one.
        params.put("smscodeType", "0");
        ((StudyPresenter) popup.fragment.presenter).requestUserInfo(params);
    }
}
