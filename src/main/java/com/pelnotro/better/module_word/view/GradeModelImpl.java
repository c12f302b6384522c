/*
 * Fetches grade data by turning the parameter map into a JSON body with the shared Gson and
 * calling the "english/queryGradeNew" API. The result goes back through GradeCallbackAdapter.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class GradeModelImpl extends BasePresenter implements WordContract.GradeModel {
    @Override
    public void queryGrade(Map<String, String> params, ResponseCallback<DataBean> callback) {
        // Each map entry becomes a JSON string field; for example, {"k":"1"} becomes the body
        // {"k":"1"}.
        DatabaseManager.call(new ApiRequest("english/queryGradeNew")
                .setJson(GsonHelper.getGson().toJson(params))
        ).execute(new GradeCallbackAdapter(this, callback));
    }

}
