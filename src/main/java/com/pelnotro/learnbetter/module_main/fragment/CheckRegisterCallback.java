/*
 * Hands the reply of the user/checkRegister request to the presenter's view: a result goes to
 * onResult, a failure code and message to showError. Both are dropped when getView() returns null.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class CheckRegisterCallback extends ApiCallback<Object> {
    final CheckRegisterPresenter presenter;

    CheckRegisterCallback(CheckRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        if (presenter.getView()!=null) {
            presenter.getView().onResult(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView()!=null) {
            presenter.getView().showError(code, msg);
        }
    }

}
