/*
 * Relays the user/initTextbook reply from TextbookModel to the wrapped callback unchanged, with
 * success and failure passing straight through. When TextbookPresenter starts the request, that
 * callback is TextbookCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class TextbookForwardCallback extends HttpCallback<Object> {
    final TextbookModel model;
    final HttpCallback callback;

    TextbookForwardCallback(TextbookModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }

}
