/*
 * Passes the result of a grade query unchanged to the callback it was given: the DataBean on
 * success, or the code and message on error.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class GradeCallbackAdapter extends ResponseCallback<DataBean> {
    final GradeModelImpl presenter;
    /**
     * Raw-typed callback supplied by the caller of queryGrade; each result is sent to it exactly
     * as received.
     */
    final ResponseCallback callback;

    GradeCallbackAdapter(GradeModelImpl gradeModelImpl, ResponseCallback presenterCallback) {
        super();
        this.presenter = gradeModelImpl;
        this.callback = presenterCallback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        this.callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int i, String str) {
        this.callback.onError(i, str);
    }
}
