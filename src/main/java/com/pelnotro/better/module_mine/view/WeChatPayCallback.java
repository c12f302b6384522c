/*
 * Forwards the WeChat Pay pre-pay reply from PayModelImpl.requestWeChatPrePay to the caller's
 * callback. The DataBean, or the error code and message, pass through unchanged.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class WeChatPayCallback extends ApiCallback<DataBean> {
    final PayModelImpl model;
    final ApiCallback callback;

    WeChatPayCallback(PayModelImpl model, ApiCallback apiCallback) {
        this.model = model;
        this.callback = apiCallback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        this.callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int i, String string) {
        this.callback.onError(i, string);
    }
}
