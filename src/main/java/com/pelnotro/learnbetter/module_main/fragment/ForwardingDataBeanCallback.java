/*
 * Adapts a raw ResponseCallback to ResponseCallback<DataBean>. Every success value and every error
 * code with its message goes straight to the wrapped delegate, unchanged. The SmsCodeModel
 * reference is only stored.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class ForwardingDataBeanCallback extends ResponseCallback<DataBean> {

    final SmsCodeModel owner;
    final ResponseCallback delegate;

    ForwardingDataBeanCallback(SmsCodeModel owner, ResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(DataBean obj) {
        delegate.onSuccess(obj);
    }

    @Override
    public void onError(int errCode, String msg) {
        delegate.onError(errCode, msg);
    }

}
