/*
 * Passes a list response on unchanged to another ResponseCallback, forwarding the DataListBean
 * list on success and the error code and message on failure.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.List;

class ListDelegateCallback extends ResponseCallback<List<DataListBean>> {
    /**
     * Raw type, so the wrapped callback gets the list without a compile-time type check.
     */
    final ResponseCallback callback;
    final MineDataModelImpl model;

    ListDelegateCallback(final MineDataModelImpl model, final ResponseCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final List<DataListBean> list) {
        this.callback.onSuccess(list);
    }

    @Override
    public void onError(final int n, final String s) {
        this.callback.onError(n, s);
    }
}
