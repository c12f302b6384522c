/*
 * Forwards the clock-confirm response from ClockModelImpl's network call to the caller's callback.
 * The result stays a plain Object, and error code and message pass through unchanged.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ClockCallback extends ApiCallback<Object> {
    final ClockModelImpl model;
    final ApiCallback callback;

    ClockCallback(ClockModelImpl clockModelImpl, ApiCallback apiCallback) {
        this.model = clockModelImpl;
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
