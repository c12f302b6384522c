/*
 * Starts the three network requests of the clock-in list screen and routes each answer to the view
 * through its own callback. fetchOrders pairs requestOrders (userGetFlower) with FlowerCallback.
 * fetchOrderSummary pairs requestOrderDetail (calendar) with CalendarCallback. fetchOrderDetail
 * pairs requestOrderSummary (task award) with AwardCallback. Each method shows loading first if a
 * view is attached, and the callbacks hide it.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

/**
 * 每日打卡业务逻辑
 */
public class ClockInPresenter extends ViewRef<OrderContract.OrderView> implements OrderContract.OrderPresenter {

    // ================ Field ==================

    /**
     * 数据源
     */
    private ClockInRemoteModel model = new ClockInRemoteModel();

    // ================ Logic ==================

    @Override
    public void fetchOrders(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even with no view attached; the callback then drops the answer,
        // since it checks getView again.
        model.requestOrders(params, new FlowerCallback(this));
    }

    @Override
    public void fetchOrderSummary(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestOrderDetail(params, new CalendarCallback(this));
    }

    @Override
    public void fetchOrderDetail(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestOrderSummary(params, new AwardCallback(this));
    }


}
