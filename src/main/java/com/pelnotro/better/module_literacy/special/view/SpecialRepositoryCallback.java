/*
 * Request callback for SpecialPresenter. On either outcome it first hides the view's loading
 * state, then shows the DataBean, or the error code and message.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

/**
 * Hides loading and hands the topic detail (or the error) to SpecialPresenter's view.
 */
class SpecialRepositoryCallback extends RequestCallback<DataBean> {
    final SpecialPresenter presenter;

    SpecialRepositoryCallback(SpecialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // The view may be gone when the response arrives. In that case the result is dropped and
        // no UI call is made.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showSpecialAudioList(dataBean);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Same view check as onSuccess; without a view the error is dropped silently.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
