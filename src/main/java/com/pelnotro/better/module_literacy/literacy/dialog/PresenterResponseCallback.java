/*
 * Turns the model's reply into view updates for the presenter. Loading is hidden and then either
 * the result or the error code and message is shown.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class PresenterResponseCallback extends ResponseCallback<Object> {
    final LiteracyWritingPresenter presenter;


    PresenterResponseCallback(LiteracyWritingPresenter literacyWritingPresenter) {
        super();
        this.presenter = literacyWritingPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // If the view has gone by the time the reply arrives, the reply is dropped and nothing is
        // shown.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showResult(obj);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, message);
        }
    }
}
