/*
 * Forwards the order-status reply from PayModelImpl.requestOrderStatus to the caller's callback,
 * which in this flow is OrderStatusCallback. The Object result, or error code and message, pass
 * through unchanged.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class PayStatusCallback extends ApiCallback<Object> {
    final PayModelImpl model;
    final ApiCallback callback;

    PayStatusCallback(PayModelImpl payModelImpl, ApiCallback apiCallback) {
        this.model = payModelImpl;
        this.callback = apiCallback;
    }

    @Override
    public void onSuccess(Object result) {
        this.callback.onSuccess(result);
    }

    @Override
    public void onError(int i, String string) {
        this.callback.onError(i, string);
    }
}
