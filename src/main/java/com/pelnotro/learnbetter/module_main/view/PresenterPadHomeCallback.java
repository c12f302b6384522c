/*
 * Ends the request started by HomePresenter.loadPadHome. On both paths it hides the loading
 * indicator that call showed, then hands the data to onPadHomeLoaded or the code and message to
 * showError. Without a view, the result is dropped.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class PresenterPadHomeCallback extends ApiCallback<DataBean> {
    final HomePresenter presenter;

    PresenterPadHomeCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (this.presenter.getView() != null) {
            // hideLoading comes before onPadHomeLoaded, so the view handles the data with the
            // indicator already hidden.
            this.presenter.getView().hideLoading();
            this.presenter.getView().onPadHomeLoaded(data);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(errorCode, errorMessage);
        }
    }
}
