/*
 * Relays the result of the chapter/doRecordLastStudyChapterClass request made by
 * OralEvaluationModel.submitScore to the caller's callback. The untyped success value, or the
 * failure code and message, goes through unchanged.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 记录最近学习章节的接口回调
 *
 */
class RecordLastStudyRemoteCallback extends ResponseCallback<Object> {
    final OralEvaluationModel model;
    final ResponseCallback<Object> callback;

    RecordLastStudyRemoteCallback(OralEvaluationModel model, ResponseCallback<Object> callback) {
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
