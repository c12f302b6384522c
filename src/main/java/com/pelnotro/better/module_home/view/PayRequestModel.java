/*
 * Sends the three payment requests through DatabaseManager, each to its own endpoint with the
 * caller's parameters. Every result is wrapped in a forwarding callback that passes it on
 * unchanged. Responses arrive through the callbacks, never as return values.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class PayRequestModel extends BasePresenter implements PayContract.Model {

    @Override
    public void requestAliPay(Map<String, String> params, RequestCallback<DataBean> callback) {
        // Uses the Alipay pre-pay endpoint. The response reaches the caller as a DataBean.
        DatabaseManager.request(new ApiRequest("aliPay/prePayAndGetQrcode")).params(params)
                .execute(new AliPayForwardingCallback(this,callback));
    }

    @Override
    public void requestPrePay(Map<String, String> params, RequestCallback<DataBean> callback) {
        // Uses the general pre-pay endpoint, separate from the Alipay one, with the same kind of
        // parameters and a DataBean result.
        DatabaseManager.request(new ApiRequest("pay/prePayAndGetQrcode")).params(params)
                .execute(new PayForwardingCallback(this,callback));
    }

    @Override
    public void checkOrderStatus(Map<String, String> params, RequestCallback<Object> callback) {
        // Checks the order status on an endpoint shared by both pay methods. Its result is typed
        // only as Object.
        DatabaseManager.request(new ApiRequest("allPay/checkOrderStatus")).params(params)
                .execute(new OrderStatusForwardingCallback(this,callback));
    }
}
