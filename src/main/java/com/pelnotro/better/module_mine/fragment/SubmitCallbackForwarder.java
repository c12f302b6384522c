/*
 * Relays an Object-typed response unchanged: whatever the request returns on success goes to the
 * wrapped callback's onSuccess, and errors keep their code and message.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class SubmitCallbackForwarder extends RequestCallback<Object> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    SubmitCallbackForwarder(UserRemoteRepo outer, RequestCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
