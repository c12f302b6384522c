/*
 * Passes the first-to-index request's result, typed as Object, or its error code and message
 * straight to the wrapped callback, with no conversion or null check.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class IsFirstToIndexCallback extends ApiCallback<Object> {
    final HomeModel model;
    final ApiCallback<Object> callback;

    IsFirstToIndexCallback(HomeModel model, ApiCallback<Object> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        this.callback.onSuccess(data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.callback.onError(errorCode, errorMessage);
    }
}
