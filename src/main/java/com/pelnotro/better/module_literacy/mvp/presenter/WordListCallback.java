/*
 * Relays the word list from WordPresenter.fetchWordList to the caller's callback unchanged: the
 * list of DataListBean goes to onSuccess, and an error code with its message goes to onError.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.List;

/**
 * Passes the word list response on to the caller's callback.
 */
class WordListCallback extends ResponseCallback<List<DataListBean>> {
    final WordPresenter presenter;
    /**
     * Raw type, so the list passes through with no check against the callback's own type
     * parameter.
     */
    final ResponseCallback callback;

    WordListCallback(WordPresenter presenter, ResponseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> bean) {
        callback.onSuccess(bean);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
