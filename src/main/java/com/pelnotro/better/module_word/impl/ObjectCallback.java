/*
 * Passes a daily-task request's success data or failure code and message unchanged to the caller's
 * callback; WordPresenter.finishDailyTask creates one for each request.
 */
package com.pelnotro.better.module_word.impl;

import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ObjectCallback extends ResultCallback<Object> {
    final WordPresenter owner;
    final ResultCallback callback;

    ObjectCallback(WordPresenter owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        this.callback.onSuccess(data);
    }

    @Override
    public void onFailure(int code, String message) {
        this.callback.onFailure(code, message);
    }
}
