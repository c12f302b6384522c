/*
 * Delivers the order-status result or error to the presenter's view. Unlike the pre-pay callbacks
 * it never calls hideLoading, since PayPresenter.checkOrderStatus never calls showLoading. Nothing
 * happens when no view is attached.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class OrderStatusViewCallback extends RequestCallback<Object> {
    final PayPresenter presenter;

    OrderStatusViewCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().onOrderStatus(o);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
