/*
 * Receives the daily-task submission result from RecordPresenter.submit. It hides loading, then
 * shows the returned data, or the error code and message, on the view. It does nothing when no
 * view is attached.
 */
package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class SubmitCallback extends ApiCallback<Object> {
    final RecordPresenter presenter;

    SubmitCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showData(data);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, message);
        }
    }
}
