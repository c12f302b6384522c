/*
 * Delivers a name or gender change's outcome to the presenter's view; unlike
 * ModifyUserInfoPresenterCallback it never calls hideLoading, since NameGenderPresenter shows no
 * loading.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * Passes the profile change's result or error to an attached view.
 */
class NameGenderCallback extends HttpCallback<Object> {
    final NameGenderPresenter presenter;

    NameGenderCallback(NameGenderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Skipped when no view is attached.
        if (presenter.getView() != null) {
            presenter.getView().onModifyUserInfoSuccess(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
