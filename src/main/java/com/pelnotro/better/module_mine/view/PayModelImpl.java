/*
 * Payment model that issues three requests, each sending the caller's map as parameters. Alipay
 * pre-pay goes to aliPay/buyGoodsPrePay, WeChat Pay pre-pay to weChatPay/buyGoodsPrePay, and the
 * order-status check to allPay/checkOrderStatus. Each reply passes through a small wrapper
 * callback that forwards success data, or error code and message, unchanged.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class PayModelImpl extends BasePresenter implements PayContract.PayModel {

    @Override
    public void requestAliPrePay(Map<String, String> map, ApiCallback<DataBean> callback) {
        DatabaseManager.with(new ApiRequest("aliPay/buyGoodsPrePay"))
                .params(map)
                .execute(new AliPayCallback(this, callback));
    }

    @Override
    public void requestWeChatPrePay(Map<String, String> map, ApiCallback<DataBean> callback) {
        DatabaseManager.with(new ApiRequest("weChatPay/buyGoodsPrePay"))
                .params(map)
                .execute(new WeChatPayCallback(this, callback));
    }

    /**
     * The status reply is untyped, unlike the two DataBean pre-pay replies.
     */
    @Override
    public void requestOrderStatus(Map<String, String> map, ApiCallback<Object> callback) {
       DatabaseManager.with(new ApiRequest("allPay/checkOrderStatus"))
               .params(map)
               .execute(new PayStatusCallback(this,callback));
    }
}
