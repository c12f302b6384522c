/*
 * Relays the Alipay prepay result from MinePayPresenter to its view: success hands the returned
 * DataBean to showPayInfo, failure passes the code and message to showError, and either result is
 * dropped when no view is attached.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class AliPayCallback extends RequestCallback<DataBean> {
    final MinePayPresenter presenter;

    AliPayCallback(MinePayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showPayInfo(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
