/*
 * Relays the sentence list fetched by getChapterDetail to the view, or its failure to showError,
 * hiding the loading that getChapterDetail showed.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

/**
 * 英语口语：章节句子加载完成
 */
class SentencesCallback extends ApiCallback<DataBean> {
    final ReadAloudPresenter presenter;

    SentencesCallback(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // When getView() returns null nothing happens, so loading is left as it is.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onSentencesLoaded(data);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, message);
        }
    }
}
