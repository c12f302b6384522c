/*
 * Relays a DataBean response unchanged to the callback it wraps, passing success data through
 * onSuccess and the error code and message through onError, with no extra handling.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class DataForwarder extends RequestCallback<DataBean> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    DataForwarder(UserRemoteRepo outer, RequestCallback callback) {
        this.outer = outer;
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
