/*
 * Delivers the reply of SmsCodeModel.loginBySmsCode to RegisterPresenter's view. It hides the
 * loading that requestSmsLogin showed, then calls onStatusChanged on success or showError on
 * failure.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class RegisterCallback extends ApiCallback<Object> {
    final  RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        if (presenter.getView()!=null) {
            // Hiding comes first in both branches, and nothing runs when getView() is null.
            presenter.getView().hideLoading();
            presenter.getView().onStatusChanged(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView()!=null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
