/*
 * Relays a DataBean result to a wrapped callback. onSuccess passes the bean through, and onError
 * passes the code and message through unchanged. SmsCodeModel uses it for the pad attribute check.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class SmsCodeDataCallback extends ApiCallback<DataBean> {
    final SmsCodeModel smsCodeModel;
    final ApiCallback callback;

    SmsCodeDataCallback(SmsCodeModel smsCodeModel, ApiCallback callback) {
        this.smsCodeModel = smsCodeModel;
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
