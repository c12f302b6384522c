/*
 * Serializes the parameter map into a JSON body using the shared Gson instance and runs an
 * ApiRequest for the mentalArithmetic/getMouthRecord path through DatabaseManager. It then
 * enqueues a MouthRecordCallback, which hands success and error straight to the caller's callback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class MouthRecordPresenter extends BasePresenter implements MouthRecordContract.MouthRecordModel {

    @Override
    public void fetchMouthRecord(Map<String, String> params, ResponseCallback<DataBean> callback) {
        DatabaseManager.execute(
                new ApiRequest("mentalArithmetic/getMouthRecord")
                        .jsonBody(
                                GsonHelper.getGson()
                                        .toJson(params)
                        )
        ).enqueue(new MouthRecordCallback(this, callback));
    }
}
