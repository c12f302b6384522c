/*
 * Completes ResetPasswordPresenter.resetPassword. It hides the loading that call showed, then
 * gives the result to showResetResult or the code and message to showError.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

//ResetPasswordPresenter方法中的model操作
class ResetPasswordCallback extends HttpCallback<Object> {
    final ResetPasswordPresenter presenter;

    ResetPasswordCallback(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // With no view the reply is dropped, and the hideLoading step is skipped as well.
        if (presenter.getView()!=null) {
            presenter.getView().hideLoading();
            presenter.getView().showResetResult(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView()!=null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }

}
