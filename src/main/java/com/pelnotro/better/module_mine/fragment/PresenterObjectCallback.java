package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

/**
 * Delivers the password-reset response to the view (onAvatarResult). The null check skips both calls when no view is
 * attached, for example after detach.
 */
class PresenterObjectCallback extends RequestCallback<Object> {
    final StudyPresenter presenter;

    PresenterObjectCallback(final StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object o) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onAvatarResult(o);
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
