/*
 * Fetches the clock study list from the clock/clockStudyList endpoint through DatabaseManager. It
 * sends reqMap as request parameters and wraps the caller's callback in a ClockStudyListCallback
 * that forwards the outcome.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.List;
import java.util.Map;

public class ClockStudyModelImpl extends BasePresenter implements ClockStudyContract.ClockStudyModel {

    @Override
    public void requestClockStudyList(Map<String, String> reqMap, RequestCallback<List<DataListBean>> callback) {
        // The result is not returned; it arrives only through the callback passed to execute.
        DatabaseManager.request(new ApiRequest("clock/clockStudyList")).params(reqMap).execute(new ClockStudyListCallback(this, callback));
    }
}
