/*
 * Relays the WeChat prepay order result to MinePayPresenter's view: success hands the DataBean to
 * showOrder, failure passes the code and message to showError, and either result is dropped when
 * no view is attached.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class WeChatPayCallback extends RequestCallback<DataBean> {
    final MinePayPresenter presenter;

    WeChatPayCallback(MinePayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showOrder(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
