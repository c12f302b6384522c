/*
 * Network callback for VerifyCodePresenter's verify-code request: on either outcome it hides the
 * loading indicator, then passes the DataBean, or the error code and message, to the presenter's
 * current view.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class DataBeanCallback extends ResponseCallback<DataBean> {
    final VerifyCodePresenter presenter;

    DataBeanCallback(VerifyCodePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // When getView() returns null the response is dropped and neither loading nor result is
        // touched.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showVerifyCodeResult(dataBean);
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
