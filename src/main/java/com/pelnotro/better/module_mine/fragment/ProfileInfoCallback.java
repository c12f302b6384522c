/*
 * Relays a DataBean response to the StudyPresenter's view. Success hides loading and shows the
 * bean through showUserInfo. Failure hides loading and reports the code and message through
 * showError.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ProfileInfoCallback extends RequestCallback<DataBean> {
    final StudyPresenter presenter;

    ProfileInfoCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        // Skipped when getView returns null.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showUserInfo(bean);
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
