/*
 * Receives the response to DetailPresenter.loadDetail. In both cases it first hides the loading
 * that loadDetail showed. It then gives the DataBean to onDetailLoaded, or the code and message to
 * showError. With no view attached, the result is dropped.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class DetailDataCallback extends HttpCallback<DataBean> {

    final DetailPresenter presenter;

    DetailDataCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean responseBody) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDetailLoaded(responseBody);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
