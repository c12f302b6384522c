/*
 * Delivers the outcome of the Alipay pre-pay request to the view held by PayPresenter. On success
 * or error it first hides the loading state that requestAliPay showed, then hands over the result
 * or the error.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class AliPayViewCallback extends RequestCallback<DataBean> {
    final PayPresenter presenter;

    AliPayViewCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // When the presenter has no view, the result is dropped and no view method runs.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onAliPayPrePay(result);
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
