/*
 * Payment presenter that hands each request to its own PayModelImpl, together with a callback that
 * updates the pay view.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class PayPresenterImpl extends ViewRef<PayContract.PayView> implements PayContract.PayPresenter{
    private PayModelImpl model = new PayModelImpl();
    @Override
    public void requestAliPay(Map<String, String> map) {
       if(getView()!=null){
           getView().showLoading();
       }
       model.requestAliPrePay(map,new AliPrePayCallback(this));
    }

    @Override
    public void requestWeChatPay(Map<String, String> map) {
        if(getView()!=null){
            getView().showLoading();
        }
        model.requestWeChatPrePay(map,new WeChatPrePayCallback(this));
    }

    /**
     * Status queries show no loading indicator, and OrderStatusCallback hides none. This lets the
     * repeated queries made while ToPayClassActivity polls run without loading UI.
     */
    @Override
    public void queryOrderStatus(Map<String, String> map) {
      model.requestOrderStatus(map,new OrderStatusCallback(this));
    }
}
