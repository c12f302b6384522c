/*
 * Relays a DataBean response to the StudyPresenter's view. Success hides loading and passes the
 * bean to showUserAuth. Failure hides loading and calls showError with the code and message.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ProfileDataCallback extends RequestCallback<DataBean> {
    final StudyPresenter presenter;

    ProfileDataCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        // A null view means the whole result is dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showUserAuth(bean);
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
