/*
 * Relays the chapter word result of CoursePresenter.fetchCourseInfo to the caller's callback
 * unchanged: the DataBean reaches onSuccess, and an error code with its message reaches onError.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * Passes the chapter word response on to the caller's callback.
 */
class CourseInfoCallback extends ResponseCallback<DataBean> {
    final CoursePresenter presenter;
    /**
     * Held as a raw type, so the bean is passed on with no check against the callback's own type
     * parameter.
     */
    final ResponseCallback callback;

    CourseInfoCallback(CoursePresenter presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean bean) {
        callback.onSuccess(bean);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
