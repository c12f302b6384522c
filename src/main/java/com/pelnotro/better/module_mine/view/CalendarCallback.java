/*
 * Hands the answer of the clock/clockProcessCalendar request to the view.
 * ClockInPresenter.fetchOrderSummary creates it, and onSuccess delivers the DataBean to
 * onOrderDetailLoaded, which fills the streak texts and the calendar.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class CalendarCallback extends ApiCallback<DataBean> {

    final ClockInPresenter presenter;

    CalendarCallback(ClockInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean res) {
        // A response that arrives after the view has detached is dropped. Loading is hidden before
        // the data is handed on.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onOrderDetailLoaded(res);
        }
    }

    @Override
    public void onError(int req, String errorMsg) {
        // On failure the view gets the request code and message through showError.
        ClockInPresenter safeRef = presenter;
        if (safeRef.getView() != null) {
            safeRef.getView().hideLoading();
            safeRef.getView().showError(req, errorMsg);
        }
    }
}
