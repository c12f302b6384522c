/*
 * Adapts the finish-special-words request result by forwarding success, with an untyped payload,
 * and failure unchanged to the callback supplied by the caller.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class FinishSpecialWordsModelCallback extends ApiCallback<Object> {

    final SpecialWordModelImpl model;
    final ApiCallback callback;

    FinishSpecialWordsModelCallback(SpecialWordModelImpl model, ApiCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The payload stays an Object, since the contract declares no structured type for this
        // response.
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        callback.onFailure(errorCode, errorMsg);
    }
}
