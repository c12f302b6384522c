/*
 * Passes the class-list response through unchanged: onSuccess hands the DataBean body to the
 * delegate, and onError hands on the code and message. It adds no checks or conversion, so any
 * view handling must live in the delegate.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * ClassListModelImpl 内部的响应包装器。
 * <p>
 * 将回调直接转发给外部传入的回调（ClassListResponseCallback）。
 * </p>
 */
class ClassListCallbackProxy extends HttpCallback<DataBean> {
    /** 发起请求的 ClassListModelImpl */
    final ClassListModelImpl owner;
    /** Presenter 端的实际响应回调 */
    final HttpCallback callback;

    ClassListCallbackProxy(ClassListModelImpl owner, HttpCallback delegate) {
        this.owner = owner;
        this.callback = delegate;
    }

    @Override
    public void onSuccess(DataBean body) {
        callback.onSuccess(body);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
