/*
 * Delivers order-status query results to the pay view, as onPayStatus on success or showError on
 * failure.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class OrderStatusCallback extends ApiCallback<Object> {
    final PayPresenterImpl presenter;

    OrderStatusCallback(PayPresenterImpl payPresenterImpl) {
        this.presenter = payPresenterImpl;
    }

    @Override
    public void onSuccess(Object result) {
        // There is no hideLoading here because PayPresenterImpl.queryOrderStatus never shows
        // loading. A detached view drops the result.
        if (this.presenter.getView() != null) {
            this.presenter.getView().onPayStatus(result);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showError(errorCode, errorMsg);
        }
    }
}
