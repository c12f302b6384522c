/*
 * Used by UserRightsModelImpl.getUserRights to pass the rights-list GET result to the caller's
 * callback unchanged: the DataBean on success, or the code and message on error.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class UserRightsCallbackForwarder extends RequestCallback<DataBean> {
    final UserRightsModelImpl outer;
    final RequestCallback callback;

    UserRightsCallbackForwarder(UserRightsModelImpl outer, RequestCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
