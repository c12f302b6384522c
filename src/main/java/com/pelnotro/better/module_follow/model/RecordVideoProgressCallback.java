/*
 * Relays the result of the chapter/recordVideoProgress request made by
 * FollowRecordModel.saveRecord to the caller's callback. It hands on the untyped success value, or
 * the failure code and message, unchanged.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 视频进度的接口回调
 *
 */
class RecordVideoProgressCallback extends ResponseCallback<Object> {
    final FollowRecordModel model;
    final ResponseCallback<Object> callback;

    RecordVideoProgressCallback(FollowRecordModel model, ResponseCallback<Object> callback) {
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
