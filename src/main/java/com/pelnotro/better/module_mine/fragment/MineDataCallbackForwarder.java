/*
 * Hands a DataBean request's outcome straight to the wrapped callback: the data on success, or the
 * error code and message on failure, with no filtering or view checks.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class MineDataCallbackForwarder extends RequestCallback<DataBean> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    MineDataCallbackForwarder(UserRemoteRepo outer, RequestCallback callback) {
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
