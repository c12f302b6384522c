/*
 * Sends the two word-record requests asynchronously. Each uses a forwarder that passes the reply
 * to the caller's callback. The two requests encode parameters differently: the daily-task request
 * sends the map as a JSON body, while the study-word request attaches the map as request
 * parameters.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class WordRecordModel extends BasePresenter implements WordRecordContract.WordRecordApi {

    @Override
    public void doFinishDailyTask(Map<String, String> map, HttpCallback<Object> callback) {
        // The map is serialized with the shared Gson, so an empty map is sent as {}.
        String params = GsonHelper.getGson().toJson(map);
        DatabaseManager.newCall(new ApiRequest("clock/doFinishDailyTask").setJsonBody(params)).enqueue(new FinishTaskForwarder(this, callback));
    }

    @Override
    public void recordStudyWord(Map<String, String> map, HttpCallback<Object> callback) {
        // No JSON body is built here. The map goes through addParams, so the server receives these
        // values in a different form than in doFinishDailyTask.
        DatabaseManager.newCall(new ApiRequest("english/recordStudyEnglishWord")).addParams(map).enqueue(new RecordWordForwarder(this, callback));
    }
}
