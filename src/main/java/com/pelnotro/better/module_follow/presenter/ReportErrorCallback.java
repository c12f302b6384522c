/*
 * Receives the result of RecordPresenter.submitRecord. Both outcomes hide loading first. Success
 * then passes the response to onSubmitSuccess, and failure passes the code and message to
 * showError. Nothing happens without an attached view.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ReportErrorCallback extends HttpCallback<Object> {

    final RecordPresenter presenter;

    ReportErrorCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseBody) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onSubmitSuccess(responseBody);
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
