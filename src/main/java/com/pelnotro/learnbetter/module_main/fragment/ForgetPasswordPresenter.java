package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

/**
 * The one-page reset's requests, through the same models as the three-page reset (user/getSmsCode,
 * user/resetPwd). Each shows loading when a view is attached; ForgetPasswordCallback hides it.
 */
public class ForgetPasswordPresenter extends ViewRef<ForgetPasswordContract.IView> {
    private SmsCodeModel2 smsCodeModel = new SmsCodeModel2();
    private ResetPasswordModel resetPasswordModel = new ResetPasswordModel();

    public void getSmsCode(Map<String, String> map) {
        if (getView() != null)
            getView().showLoading();
        smsCodeModel.getSmsCode(map, new ForgetPasswordCallback<>(this, true));
    }

    public void resetPassword(Map<String, String> map) {
        if (getView() != null)
            getView().showLoading();
        resetPasswordModel.resetPassword(map, new ForgetPasswordCallback<>(this, false));
    }
}
