/*
 * Relays a DataBean request result unchanged to the wrapped callback: onSuccess passes the data
 * through, and onError passes the code and message, with no handling of its own.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class DataBeanCallbackForwarder extends RequestCallback<DataBean> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    DataBeanCallbackForwarder(UserRemoteRepo outer, RequestCallback callback) {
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
