/*
 * Implements the word-progress API on the network layer. Each fetch converts the parameter map to
 * JSON with the shared Gson, sends it as the request body to its endpoint, and enqueues the call
 * asynchronously. The reply goes through a forwarder that hands it on to the caller's callback.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.List;
import java.util.Map;

public class WordProgressModel extends BasePresenter implements WordProgressContract.WordProgressApi {

    @Override
    public void fetchPracticeProgress(Map<String, String> map, HttpCallback<DataBean> callback) {
        // For example, a map with the key "unitId" mapped to "3" becomes the body {"unitId":"3"}.
        // An empty map becomes {}.
        String params = GsonHelper.getGson().toJson(map);
        DatabaseManager.newCall(new ApiRequest("english/practiceProgress").setJsonBody(params)).enqueue(new PracticeProgressForwarder(this, callback));
    }

    @Override
    public void fetchWordList(Map<String, String> map, HttpCallback<List<DataListBean>> callback) {
        String params = GsonHelper.getGson().toJson(map);
        // Uses the same JSON-body pattern as the practice-progress call. Only the endpoint and the
        // forwarder type differ.
        DatabaseManager.newCall(new ApiRequest("english/englishWordUntilList").setJsonBody(params)).enqueue(new WordListForwarder(this, callback));
    }
}
