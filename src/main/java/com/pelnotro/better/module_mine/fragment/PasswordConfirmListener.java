/*
 * Checks the new password against its confirmation when the confirm action emits, then sends the
 * mobile number and password to StudyPresenter.requestUserAuth.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import com.cybevia.android.lib_common.toast.ToastUtil;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

class PasswordConfirmListener implements Consumer<Unit> {

    final PersonageFragment fragment;
    final EditText newPasswordInput;
    final EditText confirmPasswordInput;

    PasswordConfirmListener(PersonageFragment fragment,
                            EditText newPasswordInput,
                            EditText confirmPasswordInput) {
        this.fragment = fragment;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
    }

    @Override
    public void accept(Unit kt) throws Exception {
        String pwd = this.newPasswordInput.getText().toString();
        String repeat = this.confirmPasswordInput.getText().toString();
        // Rejects a confirmation shorter than 6 characters or any mismatch; since both must match,
        // the new password is also at least 6 long. For example, "12345" twice fails on length,
        // and "123456" against "123457" fails on equality. Both cases show the same toast with a
        // duration argument of 2000.
        if (repeat.length() < 6 ||
                !TextUtils.equals(pwd, repeat)) {
            ToastUtil.show(
                    fragment.mContext,
                    "请确保两次密码内容输入一致",
                    2000);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // mobile is read from the fragment, so it must already be set when this runs.
        params.put("mobile", fragment.mobile);
        params.put("pwd", pwd);
        ((StudyPresenter) fragment.presenter).requestUserAuth(params);
    }
}
