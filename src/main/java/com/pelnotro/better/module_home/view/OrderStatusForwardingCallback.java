/*
 * Passes the untyped result of the order-status check, or its error code and message, straight
 * through to the callback given at construction. PayRequestModel.checkOrderStatus creates one per
 * call.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class OrderStatusForwardingCallback extends RequestCallback<Object> {
    final PayRequestModel model;
    final RequestCallback callback;

    OrderStatusForwardingCallback(PayRequestModel model, RequestCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
