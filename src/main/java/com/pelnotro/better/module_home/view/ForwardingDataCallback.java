/*
 * Relays the result of the detail request unchanged to the wrapped callback, both on success and
 * on error. RenShiMeiDetailModel.requestDetail creates a new one for each request.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ForwardingDataCallback extends RequestCallback<DataBean> {
    final RenShiMeiDetailModel model;
    final RequestCallback callback;

    ForwardingDataCallback(RenShiMeiDetailModel model, RequestCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
