/*
 * Relays the reply of TextbookModel.getCourseAndVersion unchanged to the wrapped callback. When
 * TextbookPresenter starts the request, that callback is TextbookListCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.List;

class CourseListForwardCallback extends HttpCallback<List<DataListBean>> {
    final TextbookModel model;
    /**
     * The list is passed on as received, so an empty or null list reaches the wrapped callback
     * without checks.
     */
    final HttpCallback callback;

    CourseListForwardCallback(TextbookModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }

}
