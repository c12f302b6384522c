/*
 * Passes a DataBean response tied to a FollowModel to the wrapped callback. onSuccess hands on the
 * data and onFailure hands on the code and message, and neither method alters what it receives.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 将接口结果转交给外部回调
 *
 */
class ZDubPartCallback extends ResponseCallback<DataBean> {
    final FollowModel model;
    final ResponseCallback<DataBean> callback;

    ZDubPartCallback(FollowModel model, ResponseCallback<DataBean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean o) {
        callback.onSuccess(o);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
