/*
 * Hands the answer of the clock/userGetFlower request to the view. ClockInPresenter.fetchOrders
 * creates it, and success passes the raw object to onOrdersLoaded, which ClockInListActivity reads
 * as a flower count.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class FlowerCallback extends ApiCallback<Object> {

    final ClockInPresenter presenter;

    FlowerCallback(ClockInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // A late answer after the view detached is dropped. Loading is hidden first in both
        // branches.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onOrdersLoaded(obj);
        }
    }

    @Override
    public void onError(int req, String errorMsg) {
        ClockInPresenter safeRef = presenter;
        if (safeRef.getView() != null) {
            safeRef.getView().hideLoading();
            safeRef.getView().showError(req, errorMsg);
        }
    }
}
