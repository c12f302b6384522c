/*
 * Relays the SMS login result, with an untyped payload, to a wrapped callback. It passes success
 * data and the error code and message through unchanged. The stored SmsCodeModel is never read
 * here.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class SmsLoginCallback extends ApiCallback<Object> {
    final SmsCodeModel smsCodeModel;
    final ApiCallback callback;

    SmsLoginCallback(SmsCodeModel smsCodeModel, ApiCallback callback) {
        this.smsCodeModel = smsCodeModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        callback.onSuccess(object);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
