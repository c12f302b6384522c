/*
 * Relays a user-info update response to the PersonagePresenter2 view. Success hides loading and
 * shows the bean with showUserInfoUpdate. Failure hides loading and reports the code and message
 * through showError.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class UserInfoCallback extends RequestCallback<DataBean> {
    final PersonagePresenter2 presenter;

    UserInfoCallback(PersonagePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        // When getView returns null, the response is ignored entirely.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showUserInfoUpdate(bean);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(i, s);
        }
    }
}
