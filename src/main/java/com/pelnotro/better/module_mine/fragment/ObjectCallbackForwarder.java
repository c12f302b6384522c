package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

/**
 * Relays both outcomes unchanged to the wrapped callback. Its raw RequestCallback type accepts a
 * callback of any payload type.
 */
class ObjectCallbackForwarder extends RequestCallback<Object> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    ObjectCallbackForwarder(UserRemoteRepo outer, RequestCallback callback) {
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
