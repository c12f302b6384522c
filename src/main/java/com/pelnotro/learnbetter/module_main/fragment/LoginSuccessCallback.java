/*
 * Delivers a DataBean result to the RegisterPresenter's view. It hides the loading indicator, then
 * passes the bean to onLoginResult or the error code and message to showError. When getView
 * returns null, the result is dropped with no other effect.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class LoginSuccessCallback extends ApiCallback<DataBean> {
    final RegisterPresenter presenter;

    LoginSuccessCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onLoginResult(dataBean);
        }
    }

    @Override
    public void onError(int i, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(i, msg);
        }
    }
}
