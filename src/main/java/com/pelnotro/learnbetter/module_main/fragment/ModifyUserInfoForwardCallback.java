/*
 * Relays the user/modifyUserInfo reply from ModifyUserInfoModel to the caller's callback. Success
 * results, failure codes and messages pass through unchanged.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ModifyUserInfoForwardCallback extends HttpCallback<Object> {
    final ModifyUserInfoModel model;
    final HttpCallback callback;

    ModifyUserInfoForwardCallback(ModifyUserInfoModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int code, String msg) {
        // There is no view or null check here, so the wrapped callback handles every failure.
        callback.onFailure(code, msg);
    }

}
