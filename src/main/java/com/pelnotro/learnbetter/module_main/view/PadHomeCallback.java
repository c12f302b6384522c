/*
 * Passes the pad-home request's success data, or its error code and message, unchanged to the
 * callback it wraps.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class PadHomeCallback extends ApiCallback<DataBean> {
    final HomeModel model;
    /**
     * This callback receives every result. It must be non-null, because both methods call it
     * without a check.
     */
    final ApiCallback<DataBean> callback;

    PadHomeCallback(HomeModel model, ApiCallback<DataBean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        this.callback.onSuccess(data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.callback.onError(errorCode, errorMessage);
    }
}
