/*
 * Passes each success and error of the Alipay pre-pay request straight through to the callback
 * given at construction, leaving the data unchanged. PayRequestModel.requestAliPay creates a new
 * one for each request.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class AliPayForwardingCallback extends RequestCallback<DataBean> {
    final PayRequestModel model;
    final RequestCallback callback;

    AliPayForwardingCallback(PayRequestModel model, RequestCallback callback) {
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
