/*
 * Forwards a DataBean response for a FollowModel request to the caller's callback. Success data
 * and the failure code and message reach the caller unchanged, with no handling of their own here.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * @类描述: 将接口结果转交给外部回调
 */
class ZForwardingCallback extends ResponseCallback<DataBean> {
    final FollowModel model;
    final ResponseCallback<DataBean> callback;

    ZForwardingCallback(FollowModel model, ResponseCallback<DataBean> callback) {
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
