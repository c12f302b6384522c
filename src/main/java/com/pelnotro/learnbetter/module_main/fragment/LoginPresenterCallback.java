/*
 * Delivers the login model's outcome to the presenter's view. Both paths hide loading first.
 * Success passes the payload to onCountdownTick, and failure passes code and message to showError.
 * Nothing happens when getView returns null.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class LoginPresenterCallback extends ApiCallback<Object> {
    final LoginPresenter presenter;

    LoginPresenterCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onCountdownTick(object);
        }
    }

    @Override
    public void onError(int i, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(i, msg);
        }
    }
}
