/*
 * Passes an upload's success data or failure code and message unchanged to the caller's callback;
 * WordPresenter.uploadRecord creates one for each request.
 */
package com.pelnotro.better.module_word.impl;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class DataBeanCallback extends ResultCallback<DataBean> {
    final WordPresenter owner;
    /**
     * The callback is declared as a raw type, so the forwarded data gets no compile-time type
     * check.
     */
    final ResultCallback callback;

    DataBeanCallback(WordPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        this.callback.onSuccess(data);
    }

    @Override
    public void onFailure(int littleCode, String message) {
        this.callback.onFailure(littleCode, message);
    }
}
