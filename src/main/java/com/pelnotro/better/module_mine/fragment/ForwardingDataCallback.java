/*
 * Relays a single-bean response to the wrapped callback without change. Success passes the bean
 * through and failure passes the code and message through, so the caller sees exactly what the
 * request produced.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ForwardingDataCallback extends ResultCallback<DataBean> {
    final VersionInfoPresenter outer;
    final ResultCallback callback;
    ForwardingDataCallback(VersionInfoPresenter outer, ResultCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
