/*
 * Delivers the detail result to the view held by RenShiMeiDetailPresenter. Success and error both
 * first hide the loading that requestDetail showed, then pass on the data or the error code and
 * message.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class RenShiMeiDetailViewCallback extends RequestCallback<DataBean> {
    final RenShiMeiDetailPresenter presenter;

    RenShiMeiDetailViewCallback(RenShiMeiDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // With no view attached, the result is dropped silently and loading is not hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showDetail(result);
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
