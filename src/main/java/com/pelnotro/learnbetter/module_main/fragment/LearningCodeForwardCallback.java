/*
 * Passes the outcome of LearningCodeModelImpl's activation request straight to the presenter's
 * callback, with success data and error code and message unchanged.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class LearningCodeForwardCallback extends ResponseCallback<Object> {
    final LearningCodeModelImpl model;
    /**
     * Raw ResponseCallback: whatever data arrives is handed on as Object, so any type check falls
     * to the receiver.
     */
    final ResponseCallback callback;

    LearningCodeForwardCallback(LearningCodeModelImpl model, ResponseCallback callback) {
        super();
        this.model = model;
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
