/*
 * Relays the chapter list response from the network layer to a wrapped callback, passing success
 * data and the error code and message through unchanged.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ChapterListForwardCallback extends ApiCallback<DataBean> {
    final ChapterListModelImpl model;
    /**
     * Raw ApiCallback that receives every forwarded result; it is dereferenced on each reply, so
     * it must not be null.
     */
    final ApiCallback callback;

    ChapterListForwardCallback(ChapterListModelImpl model, ApiCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
