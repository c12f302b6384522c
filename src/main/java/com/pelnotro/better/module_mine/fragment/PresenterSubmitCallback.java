package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

/**
 * Handles the result of the edit request: it hides loading and passes the result or the error on,
 * but only while a view is still attached.
 */
class PresenterSubmitCallback extends RequestCallback<Object> {
    final StudyPresenter presenter;

    PresenterSubmitCallback(final StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object o) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onFeedbackResult(o);
        }
    }

    @Override
    public void onError(final int n, final String s) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(n, s);
        }
    }
}
