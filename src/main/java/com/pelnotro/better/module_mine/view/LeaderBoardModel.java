/*
 * Fetches leader-board data. The caller's parameter map is sent to the growth/rankHome API, and
 * the result is relayed to the caller's callback through ForwardingCallback.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class LeaderBoardModel extends BasePresenter implements ClockInContract.ClockInModelContract {
    @Override
    public void requestCalendar(Map<String, String> map, HttpCallback<DataBean> callback) {
        DatabaseManager.newRequest(new ApiRequest("growth/rankHome")).params(map).execute(new ForwardingCallback(this, callback));
    }
}
