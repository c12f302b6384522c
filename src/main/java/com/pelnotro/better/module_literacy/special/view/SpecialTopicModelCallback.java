/*
 * Passes a special-topic detail response on to the callback supplied to the model. It forwards the
 * DataBean on success, and the error code and message on failure, without change.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class SpecialTopicModelCallback extends ResponseCallback<DataBean> {
    final SpecialTopicDetailModelImpl outer;
    final ResponseCallback callback;

    SpecialTopicModelCallback(SpecialTopicDetailModelImpl specialTopicDetailModelImpl, ResponseCallback callback) {
        this.outer = specialTopicDetailModelImpl;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        this.callback.onSuccess(dataBean);
    }

    @Override
    public void onFailure(int i, String str) {
        this.callback.onFailure(i, str);
    }
}
