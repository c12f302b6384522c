/*
 * Relays a DataBean response to the wrapped callback untouched, forwarding success data to
 * onSuccess and the error code and message to onError, with no handling here.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class UserInfoCallbackForwarder extends RequestCallback<DataBean> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    UserInfoCallbackForwarder(UserRemoteRepo outer, RequestCallback callback) {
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
