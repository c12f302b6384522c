/*
 * Relays a DataBean response to the StudyPresenter's view. Success hides loading and shows the
 * bean with showMineData. Failure hides loading and reports the code and message through
 * showError.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ProfileCallbackAlt extends RequestCallback<DataBean> {
    final StudyPresenter presenter;

    ProfileCallbackAlt(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        // Without an attached view the response is discarded.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMineData(bean);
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
