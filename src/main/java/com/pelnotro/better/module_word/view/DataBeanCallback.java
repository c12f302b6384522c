/*
 * Handles the practice-progress response for WordsPresenter. On success or failure it hides the
 * loading state and then passes either the DataBean or the error code and message to the view.
 * When the presenter's view is null, nothing is shown.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class DataBeanCallback extends HttpCallback<DataBean> {
    final WordsPresenter presenter;
    DataBeanCallback(WordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean response) {
        // A null view is skipped, so a response that arrives after the view detaches is dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showPracticeProgress(response);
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
