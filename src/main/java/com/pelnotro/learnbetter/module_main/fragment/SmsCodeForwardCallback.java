/*
 * Forwards the user/getSmsCode reply from SmsCodeModel2 to the wrapped callback unchanged. The
 * DataBean result and any failure code and message pass straight through.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class SmsCodeForwardCallback extends HttpCallback<DataBean> {
    final SmsCodeModel2 model;
    final HttpCallback callback;

    SmsCodeForwardCallback(SmsCodeModel2 model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int code, String msg) {
        // There are no null or view checks here; SmsCodeCallback makes them when SmsCodePresenter
        // is the caller.
        callback.onFailure(code, msg);
    }

}
