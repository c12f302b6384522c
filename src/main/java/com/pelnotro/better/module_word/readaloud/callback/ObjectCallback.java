/*
 * Handles the result of an evaluation upload for the read-aloud view: success passes the untyped
 * response to onEvaluationUploaded, and failure reports only the numeric code through
 * onRecordError.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ObjectCallback extends RequestCallback<Object> {

    final ReadAloudViewRef presenter;

    ObjectCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onEvaluationUploaded(data);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRecordError(code);
        }
    }
}
