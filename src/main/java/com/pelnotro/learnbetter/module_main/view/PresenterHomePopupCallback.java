/*
 * Delivers the popup request's outcome to HomePresenter's current view: data goes to
 * onHomePopupLoaded and failures go to showError. When getView() returns null the result is
 * dropped. No loading indicator is touched, because loadHomePopup never shows one.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class PresenterHomePopupCallback extends ApiCallback<DataBean> {
    final HomePresenter presenter;

    PresenterHomePopupCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().onHomePopupLoaded(data);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showError(errorCode, errorMessage);
        }
    }
}
