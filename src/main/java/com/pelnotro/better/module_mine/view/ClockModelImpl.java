/*
 * Model for the clock-in flow. requestClockConfirm sends the given map as parameters to the
 * clock/clockConfirm endpoint and routes the reply through ClockCallback to the presenter's
 * callback.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class ClockModelImpl extends BasePresenter implements ClockContract.ClockModel {
    @Override
    public void requestClockConfirm(Map<String, String> map, ApiCallback<Object> callback) {
        DatabaseManager.with(new ApiRequest("clock/clockConfirm"))
                .params(map)
                .execute(new ClockCallback(this, callback));
    }
}
