/*
 * Relays the network result of the daily task request: each success DataBean and each error code
 * and message go unchanged to the caller's RequestCallback.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class DailyTaskCallback extends RequestCallback<DataBean> {
    final DailyTaskModelImpl model;
    /**
     * Raw-typed caller callback; the bean is handed to it exactly as received.
     */
    final RequestCallback callback;

    DailyTaskCallback(DailyTaskModelImpl model, RequestCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean fileResult) {
        this.callback.onSuccess(fileResult);
    }

    @Override
    public void onError(int code, String msg) {
        this.callback.onError(code, msg);
    }
}
