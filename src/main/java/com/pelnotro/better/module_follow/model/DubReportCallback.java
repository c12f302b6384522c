/*
 * Hands the result of the chapter/dubReport request made in FollowPlayerModel.loadDetail to the
 * caller's callback. That is a DataBean on success, or the code and message on failure, with
 * nothing added or changed.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 跟读报告的接口回调
 *
 */
class DubReportCallback extends ResponseCallback<DataBean> {
    final FollowPlayerModel model;
    final ResponseCallback<DataBean> callback;

    DubReportCallback(FollowPlayerModel model, ResponseCallback<DataBean> callback) {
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
