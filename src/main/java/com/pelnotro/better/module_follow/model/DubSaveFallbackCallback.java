/*
 * Forwards the result of the chapter/padSaveDraftYuWen upload to the caller's callback unchanged.
 * OralEvaluationModel.loadScoreDetail sends this upload when check is false and currentLocation is
 * anything other than "0".
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * 保存跟读记录
 *
 */
class DubSaveFallbackCallback extends ResponseCallback<DataBean> {
    final OralEvaluationModel model;
    final ResponseCallback<DataBean> callback;

    DubSaveFallbackCallback(OralEvaluationModel model, ResponseCallback<DataBean> callback) {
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
