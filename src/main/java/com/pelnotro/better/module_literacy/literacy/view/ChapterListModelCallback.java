/*
 * Adapts a network result for the chapter-list model by passing success and failure straight to
 * the callback supplied by the caller, with no change to data, error code or message.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ChapterListModelCallback extends ApiCallback<DataBean> {

    final ChapterListModelImpl model;
    final ApiCallback callback;

    ChapterListModelCallback(ChapterListModelImpl model, ApiCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        // Forwards the result unchanged, so the presenter-level callback sees exactly what the
        // request produced.
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        callback.onFailure(errorCode, errorMsg);
    }
}
