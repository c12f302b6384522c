/*
 * Delivers the result of PersonagePresenter's request to its view. On success it hides loading and
 * shows the returned DataBean; on failure it hides loading and shows the code and message.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class SubmitCallback extends ResponseCallback<DataBean> {
    final PersonagePresenter presenter;

    SubmitCallback(PersonagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // If the view was detached before the response arrived, the result is dropped silently.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMouthRecord(dataBean);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The same detach check applies to failures, so an error reaching a detached view is not
        // shown.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
