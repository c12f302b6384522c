/*
 * Delivers the result of the study-word recording request to the presenter's view. In both cases
 * it first hides the loading indicator, then reports the recorded data or shows the error. If no
 * view is attached, it does nothing.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class RecordWordViewCallback extends HttpCallback<Object> {

    final WordRecordPresenterImpl presenter;

    RecordWordViewCallback(WordRecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onWordRecorded(data);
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
