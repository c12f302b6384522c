/*
 * Passes an expiring-rights response unchanged to the caller's callback. Success carries its
 * DataBean, and failure carries its code and message. The owning repository is held alongside.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ExpireRightsCallbackWrapper extends ResultCallback<DataBean> {
    final ExpireRightsRepo owner;
    final ResultCallback callback;

    ExpireRightsCallbackWrapper(ExpireRightsRepo owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean bean) {
        callback.onSuccess(bean);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
