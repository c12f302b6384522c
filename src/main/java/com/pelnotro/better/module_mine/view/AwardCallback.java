/*
 * Hands the answer of the daily-task reward request back to the view.
 * ClockInPresenter.fetchOrderDetail creates it, and ClockInRemoteModel.requestOrderSummary posts
 * to clock/doAwardDailyTaskReward with it.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class AwardCallback extends ApiCallback<Object> {

    final ClockInPresenter presenter;

    AwardCallback(ClockInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // Nothing reaches the view once the presenter has no view attached. The loading indicator
        // is hidden before the result so the success dialog is not shown under it.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onOrderSummaryLoaded(obj);
        }
    }

    @Override
    public void onError(int req, String errorMsg) {
        // Errors take the same path: hide loading, then pass the request code and message on.
        ClockInPresenter safeRef = presenter;
        if (safeRef.getView() != null) {
            safeRef.getView().hideLoading();
            safeRef.getView().showError(req, errorMsg);
        }
    }
}
