/*
 * Fetches the daily task data from the clock/dailyTaskList endpoint through DatabaseManager. It
 * sends reqMap as request parameters and wraps the caller's callback in a DailyTaskCallback that
 * forwards the outcome.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class DailyTaskModelImpl extends BasePresenter implements DailyTaskContract.DailyTaskModel {

    @Override
    public void requestDailyTaskList(Map<String, String> reqMap, RequestCallback<DataBean> callback) {
        // The result is not returned; it arrives only through the callback passed to execute.
        DatabaseManager.request(new ApiRequest("clock/dailyTaskList")).params(reqMap).execute(new DailyTaskCallback(this, callback));
    }
}
