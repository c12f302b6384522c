/*
 * Passes the result of the chapter/finishDub request sent by OralEvaluationModel.queryScore
 * straight to the caller's callback. It forwards either the untyped success body or the failure
 * code and message.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 完成跟读回调
 *
 */
class FinishDubCallback extends ResponseCallback<Object> {
    final OralEvaluationModel model;
    final ResponseCallback<Object> callback;

    FinishDubCallback(OralEvaluationModel model, ResponseCallback<Object> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
