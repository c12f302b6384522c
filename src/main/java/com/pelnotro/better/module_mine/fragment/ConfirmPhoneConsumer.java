/*
 * Submits a phone-number change from the dialog's confirm button. It reads the trimmed phone
 * number and code, then sends them through postUserFields when both are non-empty, or shows a
 * toast when either is empty.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.EditText;

import com.cybevia.android.lib_common.toast.ToastUtil;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

class ConfirmPhoneConsumer implements Consumer<Unit> {
    final PhoneDialogConsumer owner;
    final EditText phoneEdit;
    final EditText codeEdit;

    ConfirmPhoneConsumer(PhoneDialogConsumer owner, EditText phoneEdit, EditText codeEdit) {
        this.owner = owner;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The number is stored on the fragment before the check, so newPhone holds whatever was
        // typed even when no request is sent.
        owner.fragment.newPhone = phoneEdit.getText().toString().trim();
        String verifyStr = codeEdit.getText().toString().trim();
        if (owner.fragment.newPhone.length() > 0 && verifyStr.length() > 0) {
            Map<String, String> map = new HashMap<>();
            // The same number goes under both mobile and updateMobile, and smscode carries the
            // verification code.
            map.put("mobile", owner.fragment.newPhone);
            map.put("updateMobile", owner.fragment.newPhone);
            map.put("smscode", verifyStr);
            owner.fragment.postUserFields(map);
        } else {
            ToastUtil.show(owner.fragment.mContext, "请输入手机号和验证码", 2000);
        }
    }
}
