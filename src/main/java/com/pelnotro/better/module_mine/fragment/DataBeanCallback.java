/*
 * Completes an AppraisalPresenter fetch: on success or on error it hides loading and passes the
 * DataBean, or the error code and message, to the view. If no view is attached it does nothing.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class DataBeanCallback extends ResultCallback<DataBean> {
    final AppraisalPresenter presenter;

    DataBeanCallback(final AppraisalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final DataBean dataBean) {
        // getView is read again for each call, so the current view at that moment is used.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showUserData(dataBean);
        }
    }

    @Override
    public void onError(final int n, final String s) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(n, s);
        }
    }
}
