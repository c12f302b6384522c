package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;

/**
 * Forwards the list result, or the error code and message, to the wrapped callback without
 * changing them.
 */
class MyClassListCallbackForwarder extends RequestCallback<List<DataListBean>> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    MyClassListCallbackForwarder(UserRemoteRepo outer, RequestCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
