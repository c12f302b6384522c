/*
 * Relays the response of the follow-reading record request sent by
 * OralEvaluationModel.loadScoreList to the caller's callback. Success data and the failure code
 * and message pass through unchanged.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 获取跟读记录回调
 *
 */
class DubPartCallback extends ResponseCallback<DataBean> {
    final OralEvaluationModel model;
    final ResponseCallback<DataBean> callback;

    DubPartCallback(OralEvaluationModel model, ResponseCallback<DataBean> callback) {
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
