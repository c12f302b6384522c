/*
 * Adapts a raw ResponseCallback to ResponseCallback<DataBean> by passing each success bean, and
 * each failure code and message, to it unchanged.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class DataBeanCallback2 extends ResponseCallback<DataBean> {
    final SmsCodeModel presenter;
    /**
     * Raw type, so the bean is handed on without any generic check.
     */
    final ResponseCallback callback;

    DataBeanCallback2(SmsCodeModel presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean bean) {
        callback.onSuccess(bean);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
