/*
 * One class serves both reset requests; the smsCode flag chosen at construction decides which view
 * method gets a successful reply.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * Hides the loading ForgetPasswordPresenter showed, then hands the SMS-code reply (smsCode true) or the
 * reset reply to an attached view.
 */
class ForgetPasswordCallback<T> extends HttpCallback<T> {
    final ForgetPasswordPresenter presenter;
    final boolean smsCode;

    ForgetPasswordCallback(ForgetPasswordPresenter presenter, boolean smsCode) {
        this.presenter = presenter;
        this.smsCode = smsCode;
    }

    @Override
    public void onSuccess(T result) {
        // With no view attached, the reply and the error are both dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            if (smsCode) {
                // The cast makes DataBean the required result type whenever smsCode is true; any
                // other type throws ClassCastException.
                presenter.getView().onSmsCodeSent((DataBean) result);
            } else {
                presenter.getView().onResetResult(result);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
