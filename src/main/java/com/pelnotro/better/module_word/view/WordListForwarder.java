/*
 * Relays the word-list response, typed as a list of DataListBean, directly to the caller's
 * callback. The stored model is never read.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.List;

class WordListForwarder extends HttpCallback<List<DataListBean>> {

    final WordProgressModel model;
    final HttpCallback callback;

    WordListForwarder(WordProgressModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> list) {
        callback.onSuccess(list);
    }

    /**
     * The string parameter is the error message, not an exception object, and it is handed on
     * unchanged.
     */
    @Override
    public void onError(int code, String throwable) {
        callback.onError(code, throwable);
    }

}
