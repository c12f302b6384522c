/*
 * Forwards an untyped request result to the wrapped callback as is: success data goes to
 * onSuccess, and a failure's code and message go to onError.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class FeedbackCallbackForwarder extends RequestCallback<Object> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    FeedbackCallbackForwarder(UserRemoteRepo outer, RequestCallback callback) {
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
