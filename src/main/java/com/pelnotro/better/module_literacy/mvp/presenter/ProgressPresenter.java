/*
 * Fetches word progress by posting the caller's string map, which Gson turns into a JSON object,
 * to word/wordProgress through DatabaseManager. The reply reaches the caller through
 * ProgressCallback, and the presenter holds no state.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.pelnotro.better.module_literacy.mvp.contract.ProgressContracts;

import java.util.Map;

public class ProgressPresenter extends BasePresenter implements ProgressContracts.ProgressDataView {

    @Override
    public void fetchProgress(Map<String, String> map, RequestCallback<Object> callback) {
        DatabaseManager.request(new JsonRequest("word/wordProgress")
                .body(GsonHelper.getGson().toJson(map))).execute(new ProgressCallback(this, callback));
    }
}
