/*
 * Sits between the wiki list request and the caller's callback. Each result is passed on within
 * the same call, with the data unchanged.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

/**
 * Forwards the wiki list response unchanged to the caller's callback.
 */
class WikiVideoListObserver extends RequestCallback<DataBean> {
    final WikiModelImpl model;
    /**
     * Must not be null, because both methods call it without a check.
     */
    final RequestCallback<DataBean> callback;

    WikiVideoListObserver(WikiModelImpl model, RequestCallback<DataBean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
