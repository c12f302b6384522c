/*
 * Passes the result of the daily-task completion request directly to the supplied callback.
 * Success data, error code and message all go through unchanged. The stored model is never read.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class FinishTaskForwarder extends HttpCallback<Object> {

    final WordRecordModel model;
    final HttpCallback callback;

    FinishTaskForwarder(WordRecordModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
