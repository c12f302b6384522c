/*
 * Delivers the result of SetPasswordPresenter's request to its view: in both cases the loading
 * indicator is hidden first, then the data goes to showSetPasswordResult or the code and message
 * go to showError.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class SetPasswordCallback extends ResponseCallback<Object> {
    final SetPasswordPresenter presenter;

    SetPasswordCallback(SetPasswordPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // With no view attached the response is dropped silently.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showSetPasswordResult(data);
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
