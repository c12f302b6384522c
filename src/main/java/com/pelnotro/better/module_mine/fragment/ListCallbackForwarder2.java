/*
 * Relays a list-of-DataListBean response to the wrapped callback without touching it; the list is
 * passed to onSuccess as received, and failures pass their code and message to onError.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;

class ListCallbackForwarder2 extends RequestCallback<List<DataListBean>> {
    final UserRemoteRepo outer;
    final RequestCallback callback;

    ListCallbackForwarder2(UserRemoteRepo outer, RequestCallback callback) {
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
