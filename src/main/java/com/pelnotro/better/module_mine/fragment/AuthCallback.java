/*
 * Relays the result of the auth request unchanged to the caller's callback, so both success and
 * failure reach whoever passed that callback into AuthModel.requestAuth.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class AuthCallback extends ResultCallback<DataBean> {

    final AuthModel model;
    final ResultCallback callback;

    AuthCallback(AuthModel model, ResultCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean model) {
        callback.onSuccess(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }

}
