package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

/**
 * Delivers the user-auth response to the view. The null check skips both calls when no view is
 * attached, for example after detach.
 */
class PresenterObjectCallback extends ResponseCallback<Object> {
    final StudyPresenter presenter;

    PresenterObjectCallback(final StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object o) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showUserAuth(o);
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
