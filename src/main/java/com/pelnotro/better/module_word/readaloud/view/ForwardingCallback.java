/*
 * Passes a network result through for the model layer: success data, and the error code with its
 * message, go straight to the wrapped callback without being changed or filtered.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ForwardingCallback extends RequestCallback<DataBean> {
    final ChapterListModelImpl model;
    final RequestCallback callback;

    ForwardingCallback(ChapterListModelImpl model, RequestCallback callback) {
        this.model = model;
        this.callback = callback;

    }

    @Override
    public void onSuccess(DataBean detailItem) {
        callback.onSuccess(detailItem);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
