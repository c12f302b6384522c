/*
 * Relays the network result of the clock study request: each success list and each error code and
 * message go unchanged to the caller's RequestCallback.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;

class ClockStudyListCallback extends RequestCallback<List<DataListBean>> {
    final ClockStudyModelImpl model;
    /**
     * Raw-typed caller callback; the list is handed to it exactly as received.
     */
    final RequestCallback callback;

    ClockStudyListCallback(ClockStudyModelImpl model, RequestCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> fileResult) {
        this.callback.onSuccess(fileResult);
    }

    @Override
    public void onError(int code, String msg) {
        this.callback.onError(code, msg);
    }
}
