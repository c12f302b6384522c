/*
 * Callback that forwards each success result, and each error code and message, unchanged to the
 * callback it wraps, so callers of ActivateAuthModel receive the raw request outcome.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class AuthModelCallbackAdapter extends HttpCallback<Object> {
    final HttpCallback callback;
    final ActivateAuthModel model;

    AuthModelCallbackAdapter(ActivateAuthModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
