/*
 * Passes each success result, and each error code and message, straight to the wrapped callback
 * without inspecting them; ChapterDetailsModelImpl creates one for each request.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class DelegatingCallback extends ResultCallback<DataBean> {
    final ChapterDetailsModelImpl owner;
    final ResultCallback callback;

    DelegatingCallback(ChapterDetailsModelImpl owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean obj) {
        callback.onSuccess(obj);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);
    }
}
