/*
 * Passes each network outcome unchanged to the callback given to RecordLastStudyModel, so success
 * and error reach that callback exactly as the request layer reports them.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class RecordCallbackWrapper extends RequestCallback<Object> {
    final RecordLastStudyModel model;
    final RequestCallback callback;

    RecordCallbackWrapper(RecordLastStudyModel recordLastStudyModel, RequestCallback callback) {
        this.model = recordLastStudyModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
