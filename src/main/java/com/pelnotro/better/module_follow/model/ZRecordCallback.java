/*
 * Wraps a caller's callback for an untyped response tied to a FollowModel, and relays success
 * values and the failure code and message without change.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * @类描述: 将接口结果转交给外部回调
 */
class ZRecordCallback extends ResponseCallback<Object> {
    final FollowModel model;
    final ResponseCallback<Object> callback;

    ZRecordCallback(FollowModel model, ResponseCallback<Object> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
