/*
 * Requests an SMS code for the typed phone number from the dialog's send button. It first checks
 * that the number is non-empty and a valid mobile number, and shows a string-resource toast for
 * each failure.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.EditText;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class SendCodeConsumer implements Consumer<Unit> {
    final PhoneDialogConsumer owner;
    final EditText phoneEdit;

    SendCodeConsumer(PhoneDialogConsumer owner, EditText phoneEdit) {
        this.owner = owner;
        this.phoneEdit = phoneEdit;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The text is not trimmed, so leading or trailing spaces reach both checks as typed.
        String phone = phoneEdit.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showMessage(owner.fragment.mContext, owner.fragment.mContext.getResources().getString(R.string.phone_not_empty_text));
            return;
        }
        if (!RegexUtils.isMobile(phone)) {
            ToastUtil.showMessage(owner.fragment.mContext, owner.fragment.mContext.getResources().getString(R.string.phone_format_error_text));
            return;
        }
        // Validation toasts still appear while canSubmit is false, and only the request itself is
        // skipped.
        if (!owner.fragment.canSubmit) return;
        owner.fragment.requestSmsCode(phoneEdit.getText().toString(), 0);
    }
}
