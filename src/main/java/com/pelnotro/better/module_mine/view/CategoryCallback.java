/*
 * Adapter between the network call in MallModelImpl.loadCategories and the callback its caller
 * supplied. Success data, and error code with message, are forwarded unchanged, and all view
 * handling is left to that caller.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class CategoryCallback extends ApiCallback<DataBean> {
    final MallModelImpl model;
    final ApiCallback callback;

    CategoryCallback(MallModelImpl mallModelImpl, ApiCallback apiCallback) {
        this.model = mallModelImpl;
        this.callback = apiCallback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        this.callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int i, String string) {
        this.callback.onError(i, string);
    }
}
