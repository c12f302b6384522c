/*
 * Wraps a caller's ApiCallback and passes each success or error to it unchanged, so the repository
 * can subscribe its own callback object.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ForwardingCallback extends ApiCallback<DataBean> {
    final CatalogRepository repository;
    final ApiCallback callback;

    ForwardingCallback(CatalogRepository repository, ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // The DataBean is passed on as is, with no check.
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
