/*
 * Delivers the plain pre-pay result or error to the payment view. In both cases it first hides the
 * loading that PayPresenter.requestPrePay showed, and it does nothing when no view is attached.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class PayViewCallback extends RequestCallback<DataBean> {
    final PayPresenter presenter;

    PayViewCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // If the view has gone, neither hideLoading nor onPrePay runs and the result is discarded.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onPrePay(result);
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
