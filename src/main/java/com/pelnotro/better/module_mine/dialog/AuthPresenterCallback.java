/*
 * Turns the auth request's outcome into view updates for ActivateAuthPresenter. On success or
 * error it hides loading first, then reports the result or the code and message. If no view is
 * attached when the response arrives, the outcome is dropped.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class AuthPresenterCallback extends HttpCallback<Object> {
    final ActivateAuthPresenter presenter;

    AuthPresenterCallback(ActivateAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onAuthSuccess(result);
        }

    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }

    }
}
