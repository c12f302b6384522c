/*
 * Passes the user/resetPwd reply from ResetPasswordModel straight to the wrapped callback without
 * changing the result or the error. When ResetPasswordPresenter starts the request, that callback
 * is ResetPasswordCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ResetPasswordForwardCallback extends HttpCallback<Object> {
    final ResetPasswordModel model;
    final HttpCallback callback;

    ResetPasswordForwardCallback(ResetPasswordModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }

}
