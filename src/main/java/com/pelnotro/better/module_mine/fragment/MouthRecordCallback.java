/*
 * Passes each success DataBean, and each error code with its message, unchanged to the wrapped
 * callback, so MouthRecordPresenter can enqueue a ResponseCallback<DataBean> subclass of its own.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class MouthRecordCallback extends ResponseCallback<DataBean> {

    final MouthRecordPresenter outer;
    final ResponseCallback delegate;

    MouthRecordCallback(MouthRecordPresenter presenter,
                        ResponseCallback callback) {
        this.outer = presenter;
        this.delegate = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        this.delegate.onSuccess(data);
    }

    @Override
    public void onError(int code, String info) {
        this.delegate.onError(code, info);
    }
}
