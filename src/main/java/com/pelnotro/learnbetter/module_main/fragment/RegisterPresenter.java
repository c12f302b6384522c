/*
 * Drives the SMS account screen. Each request method passes its map to one SmsCodeModel call,
 * together with a callback bound to this presenter that reports back to the AccountView.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class RegisterPresenter extends ViewRef<AccountContract.AccountView> implements AccountContract.AccountPresenter {
    private SmsCodeModel model = new SmsCodeModel();

    @Override
    public void requestSmsLogin(Map<String, String> params) {
        // Loading is shown only when a view exists, but the request is still sent without one.
        if (getView()!=null)
            getView().showLoading();
        model.loginBySmsCode(params, new RegisterCallback(this));
    }

    @Override
    public void requestSmsRegister(Map<String, String> params) {
        if (getView()!=null)
            getView().showLoading();
        model.registerBySmsCode(params, new LoginSuccessCallback(this));
    }

    @Override
    public void requestSmsCode(Map<String, String> params) {
        if (getView()!=null)
            getView().showLoading();
        model.requestSmsCode(params, new SmsCodeSentCallback(this));
    }

    @Override
    public void requestPadAttribute(Map<String, String> map) {
        // No loading indicator is shown here, which matches UserDataCallback never calling
        // hideLoading.
        model.checkPadAttribute(map, new UserDataCallback(this));
    }
}
