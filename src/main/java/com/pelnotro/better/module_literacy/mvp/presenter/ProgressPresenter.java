package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.http.mode.GsonManager;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.pelnotro.better.module_literacy.mvp.contract.ProgressContracts;

import java.util.Map;

public class ProgressPresenter extends BasePresenter implements ProgressContracts.ProgressDataView {

    @Override
    public void fetchProgress(Map<String, String> map, ResponseCallback<Object> callback) {
        // The map is sent as a JSON body built with the shared Gson instance. ProgressCallback
        // passes on the untyped result.
        DatabaseManager.request(new JsonRequest("word/wordProgress")
                .body(GsonManager.getGson().toJson(map))).execute(new ProgressCallback(this, callback));
    }
}
