/*
 * Sends the last-studied module to the server. The parameter map is serialized to JSON as the body
 * of a request to home/doRecordLastStudyModule. The outcome reaches the caller's callback through
 * RecordCallbackWrapper.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.HttpRequest;

import java.util.Map;

public class RecordLastStudyModel extends BasePresenter implements SecondHomeContract.RecordModel {

    @Override
    public void recordLastStudyModule(Map<String, String> params, RequestCallback<Object> callback) {
        // The map becomes one JSON object, e.g. keys lastStudyModuleType and lastStudyModuleId
        // with values "2" and "15".
        HttpRequest requestBuilder = new HttpRequest("home/doRecordLastStudyModule").setJsonBody(GsonHelper.getInstance().toJson(params));
        DatabaseManager.request(requestBuilder)
                .execute(new RecordCallbackWrapper(RecordLastStudyModel.this, callback));
    }
}
