/*
 * Handles the word-list response for WordsPresenter. On success it hides the loading state and
 * hands the list to showWordList, and on failure it passes the code and message to showError. Both
 * are skipped when the presenter's view is null.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.List;

class DataListCallback extends HttpCallback<List<DataListBean>> {
    final WordsPresenter presenter;

    DataListCallback(WordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> response) {
        // Checking the view first drops responses that arrive after the view has detached.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showWordList(response);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
