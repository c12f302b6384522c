/*
 * Connects the payment view to PayRequestModel. Each call optionally shows loading, then hands the
 * parameters to the model together with a callback that reports back to this presenter's view. The
 * model is created with the presenter and reused for every request.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class PayPresenter extends ViewRef<PayContract.View2> implements PayContract.Presenter {

    private PayRequestModel payModel;

    public PayPresenter() {
        // Created once here, so every request from this presenter goes through the same model
        // instance.
        payModel = new PayRequestModel();
    }


    @Override
    public void requestPrePay(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        payModel.requestPrePay(params, new PayViewCallback(this));
    }

    @Override
    public void requestAliPay(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        payModel.requestAliPay(params, new AliPayViewCallback(this));
    }

    @Override
    public void checkOrderStatus(Map<String, String> params) {
        // No loading indicator is shown for the status check, which suits repeated polling;
        // OrderStatusViewCallback accordingly never hides one.
        payModel.checkOrderStatus(params, new OrderStatusViewCallback(this));
    }
}
