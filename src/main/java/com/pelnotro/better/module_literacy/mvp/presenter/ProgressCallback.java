/*
 * Relays the result of ProgressPresenter.fetchProgress to the caller's callback unchanged, sending
 * the response body to onSuccess and an error code with its message to onError.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * Passes the progress response on to the caller's callback.
 */
class ProgressCallback extends ResponseCallback<Object> {
    final ProgressPresenter presenter;
    final ResponseCallback callback;

    ProgressCallback(ProgressPresenter presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object bean) {
        callback.onSuccess(bean);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
