/*
 * Issues two prepay requests with the caller's parameters: one for WeChat Pay to
 * weChatPay/buyGoodsPrePay and one for Alipay to aliPay/buyGoodsPrePay. Before execution the
 * caller's callback is wrapped, in DialogDataForwarder for WeChat and in DialogDataCallback for
 * Alipay, and each wrapper is also given this model.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class PayRequestModel extends BasePresenter implements MineContract.OrderPresenterContract {
    @Override
    public void requestOrder(Map<String, String> param, ResultCallback<DataBean> callback) {
        DatabaseManager.request(new ApiRequest("weChatPay/buyGoodsPrePay"))
                .params(param)
                .execute(new DialogDataForwarder(this, callback));
    }

    @Override
    public void requestPayInfo(Map<String, String> param, ResultCallback<DataBean> callback) {
        DatabaseManager.request(new ApiRequest("aliPay/buyGoodsPrePay"))
                .params(param)
                .execute(new DialogDataCallback(this, callback));
    }
}
