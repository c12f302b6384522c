/*
 * Reports the result of RegisterPresenter.requestPadAttribute: a DataBean result goes to
 * onPadAttributeResult and a failure goes to showError. There is no loading handling, because that
 * request shows none.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class UserDataCallback extends ApiCallback<DataBean> {
    final RegisterPresenter presenter;

    UserDataCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // The result is dropped when getView() returns null.
        if (presenter.getView()!=null) {
            presenter.getView().onPadAttributeResult(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView()!=null) {
            presenter.getView().showError(code, msg);
        }
    }

}
