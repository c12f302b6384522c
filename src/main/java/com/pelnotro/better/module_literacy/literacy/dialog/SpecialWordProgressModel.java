/*
 * Sends word-progress parameters to the server endpoint pad/word/specialWordProgress. The map is
 * sent as a JSON body, and the outcome is handed to the caller's callback through
 * ProgressRequestCallback.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

/**
 * 带描红的字词手写存储进度的MVP的model层
 */
public class SpecialWordProgressModel extends BasePresenter implements WordProgressContract.WordProgressApi {
    @Override
    public void requestProgress(Map<String, String> paramsMap, ResponseCallback<Object> callback) {
        // Gson turns the string map into a JSON object, so a map of a to 1 is sent as {"a":"1"},
        // with every value quoted as a string.
        DatabaseManager.request(new ApiRequest("pad/word/specialWordProgress")
                        .setJson(GsonHelper.getGson().toJson(paramsMap)))
                .execute(new ProgressRequestCallback(this, callback));
    }
}
