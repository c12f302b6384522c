package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * Passes the ticket or the error to an attached view; with no view the reply is dropped.
 */
class TicketCallback extends HttpCallback<DataBean> {
    final TicketPresenter presenter;

    TicketCallback(TicketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().onGetTicketSuccess(dataBean);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
