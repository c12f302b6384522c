/*
 * Forwards success and failure from the network request straight to the callback given to
 * requestProgress. Neither value is changed on the way.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class ProgressRequestCallback extends ResponseCallback<Object> {
    final SpecialWordProgressModel model;
    final ResponseCallback callback;

    ProgressRequestCallback(SpecialWordProgressModel specialWordProgressModel, ResponseCallback responseCallback) {
        super();
        this.model = specialWordProgressModel;
        this.callback = responseCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        // Raw ResponseCallback type, so the object goes to the wrapped callback without a generic
        // check.
        callback.onSuccess(obj);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
