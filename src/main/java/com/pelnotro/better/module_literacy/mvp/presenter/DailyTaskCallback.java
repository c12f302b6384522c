/*
 * Relays ReviewPresenter's daily-task response unchanged: success and error both go straight to
 * the wrapped callback, so the caller sees the server's own code and message.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * Passes the daily task response on to the caller's callback.
 */
class DailyTaskCallback extends ResponseCallback<Object> {
    final ReviewPresenter presenter;
    final ResponseCallback callback;

    DailyTaskCallback(ReviewPresenter presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object bean) {
        callback.onSuccess(bean);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // errorCode and errorMsg pass through untouched.
        callback.onError(errorCode, errorMsg);
    }
}
