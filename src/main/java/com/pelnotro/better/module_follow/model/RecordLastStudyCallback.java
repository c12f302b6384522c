/*
 * Relays the result of the chapter/doRecordLastStudyChapterClass request made by
 * FollowRecordModel.submitRecord to the caller's callback. The untyped success value, or the
 * failure code and message, is passed on unchanged.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 记录最近学习章节的接口回调
 *
 */
class RecordLastStudyCallback extends ResponseCallback<Object> {
    final FollowRecordModel model;
    final ResponseCallback<Object> callback;

    RecordLastStudyCallback(FollowRecordModel model, ResponseCallback<Object> callback) {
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
