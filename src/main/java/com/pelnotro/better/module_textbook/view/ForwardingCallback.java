/*
 * Adapter that hands each success and failure unchanged to the HttpCallback given at construction,
 * so the model's caller receives the raw result.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ForwardingCallback extends HttpCallback<DataBean> {
    /**
     * Declared as a raw HttpCallback, so a callback of any type argument can be wrapped without
     * generic checks.
     */
    final HttpCallback delegate;
    final ErrorQuestionModel owner;
    ForwardingCallback(ErrorQuestionModel errorQuestionModel, HttpCallback callback) {
        owner = errorQuestionModel;
        delegate = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        delegate.onSuccess(data);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        delegate.onFailure(errorCode, message);
    }
}
