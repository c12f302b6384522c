/*
 * Ends a user-info change request: whether it succeeds or fails, loading is hidden before the view
 * is told.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * Hides the loading ModifyUserInfoPresenter showed, then passes the result or the error to an
 * attached view.
 */
class ModifyUserInfoPresenterCallback extends HttpCallback<Object> {
    final ModifyUserInfoPresenter presenter;

    ModifyUserInfoPresenterCallback(ModifyUserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // A presenter with no view attached drops both outcomes; no view method runs.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showModifyResult(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // code and msg go to showError unchanged.
            presenter.getView().showError(code, msg);
        }
    }
}
