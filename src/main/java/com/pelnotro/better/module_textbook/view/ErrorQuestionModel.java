/*
 * Data source for wrong-book counts. It serializes the request map to JSON with the shared Gson
 * instance, sends it to the errorQuestionList endpoint, and wraps the caller's callback in a
 * ForwardingCallback that passes both outcomes straight through.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class ErrorQuestionModel extends BasePresenter implements WrongBookContract.WrongBookDataSource {

    @Override
    public void fetchWrongBookCounts(Map<String, String> reqBody, HttpCallback<DataBean> callback) {
        DatabaseManager.request(new ApiRequest("question/errorQuestionList")
                .body(GsonHelper.getGson().toJson(reqBody))).execute(new ForwardingCallback(this, callback));
    }
}
