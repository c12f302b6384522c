/*
 * Passes a request's success data, or its error code and message, straight to the wrapped
 * ApiCallback without changing or filtering them.
 */
package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ReadaloudFetchCallback extends ApiCallback<DataBean> {
    final ReadaloudModelImpl model;
    /**
     * Raw ApiCallback type, so onSuccess hands the DataBean on without generic type checks.
     */
    final ApiCallback callback;

    ReadaloudFetchCallback(ReadaloudModelImpl model, ApiCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
