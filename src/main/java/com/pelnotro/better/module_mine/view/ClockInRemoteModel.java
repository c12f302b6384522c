/*
 * Sends the three clock-in requests through DatabaseManager. The flower count and the process
 * calendar go as GET requests with the map attached as parameters. The task award goes as a POST
 * whose JSON body is the map serialized by Gson. Each request wraps the caller's callback in a
 * forwarding callback that also receives this model.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.GetRequest;
import com.cybevia.android.lib_common.net.request.PostRequest;

import java.util.Map;

/**
 * 数据模型 配合 Presenter 工作
 */
public class ClockInRemoteModel extends BasePresenter implements OrderContract.OrderModel {

    @Override
    public void requestOrders(Map<String, String> params, ApiCallback<Object> callback) {
        // params attaches the caller's map, for example {"day": "12"}, to the GET request
        // unchanged.
        DatabaseManager.create(new GetRequest("clock/userGetFlower"))
                .params(params)
                .execute(new ForwardingObjectCallbackA(this, callback));
    }

    @Override
    public void requestOrderSummary(Map<String, String> params, ApiCallback<Object> callback) {
        // The map becomes a JSON object with string values: {dailyTaskId="7"} is sent as
        // {"dailyTaskId":"7"}, not as a number.
        DatabaseManager.create(new PostRequest("clock/doAwardDailyTaskReward")
                .jsonBody(GsonHelper.getGson().toJson(params)))
                .execute(new ForwardingObjectCallbackB(this,callback));
    }

    @Override
    public void requestOrderDetail(Map<String, String> params, ApiCallback<DataBean> callback) {
        // The calendar answer is typed as DataBean, unlike the two Object answers above.
        DatabaseManager.create(new GetRequest("clock/clockProcessCalendar"))
                .params(params)
                .execute(new ForwardingDataBeanCallback(this,callback));
    }


}
