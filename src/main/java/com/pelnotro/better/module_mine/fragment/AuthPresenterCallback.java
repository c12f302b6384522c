/*
 * Turns the auth response into view updates for EquityPresenter: on either outcome the loading
 * indicator is hidden first, then the bean goes to showAuth or the code and message go to
 * showError.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class AuthPresenterCallback extends ResultCallback<DataBean> {

    final EquityPresenter presenter;

    AuthPresenterCallback(EquityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // The response can arrive when no view is attached; then the result is dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showAuth(dataBean);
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
