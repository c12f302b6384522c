/*
 * Receives the result of the wrong-book count request for an ErrorQuestionPresenter and passes it
 * to the presenter's current view, hiding the loading indicator on both success and failure.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ErrorQuestionCallback extends HttpCallback<DataBean> {
    final ErrorQuestionPresenter presenter;
    ErrorQuestionCallback(ErrorQuestionPresenter errorQuestionPresenter) {
        presenter = errorQuestionPresenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // The view may already be gone, so a result is dropped whenever getView() returns null.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showWrongBookCounts(data);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(errorCode, message);
        }
    }
}
