/*
 * Relays the practice-progress response, typed as DataBean, directly to the caller's callback. The
 * stored model is never read.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class PracticeProgressForwarder extends HttpCallback<DataBean> {

    final WordProgressModel model;
    final HttpCallback callback;

    PracticeProgressForwarder(WordProgressModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int code, String throwable) {
        // The second argument is the error message string, whatever its name, and it is passed on
        // as is.
        callback.onError(code, throwable);
    }

}
