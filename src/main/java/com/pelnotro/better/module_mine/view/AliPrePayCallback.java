/*
 * Presenter-side end of the Alipay pre-pay request. It closes the loading indicator that
 * PayPresenterImpl.requestAliPay opened, then hands the DataBean to onAliPrePay or the error to
 * showError.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class AliPrePayCallback extends ApiCallback<DataBean> {
    final PayPresenterImpl presenter;

    AliPrePayCallback(PayPresenterImpl payPresenterImpl) {
        this.presenter = payPresenterImpl;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // If no view is attached when the reply arrives, the reply is dropped and no UI is
        // touched.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onAliPrePay(dataBean);
        }
    }

    @Override
    public void onError(int i, String string) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(i, string);
        }
    }
}
