/*
 * Passes a DataBean response on unchanged to another ResponseCallback, forwarding onSuccess and
 * onError directly, including the error code and message.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class DataBeanDelegateCallback extends ResponseCallback<DataBean> {
    /**
     * Raw type, so the wrapped callback gets the DataBean without a compile-time type check.
     */
    final ResponseCallback callback;
    final MineDataModelImpl model;

    DataBeanDelegateCallback(final MineDataModelImpl model, final ResponseCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final DataBean dataBean) {
        this.callback.onSuccess(dataBean);
    }

    @Override
    public void onError(final int n, final String s) {
        this.callback.onError(n, s);
    }
}
