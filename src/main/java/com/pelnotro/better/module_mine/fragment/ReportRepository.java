/*
 * Fetches reports for a course by posting the parameter map as a JSON body to
 * user/selectReportByCourseId, then relays the list or failure through ListCallbackForwarder to
 * the given callback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.List;
import java.util.Map;

public class ReportRepository extends BasePresenter implements ListContract.ListPresenterContract {


    @Override
    public void requestList(Map<String, String> params, ResultCallback<List<DataListBean>> callback) {

        // Gson writes the map as a JSON object, so an entry k mapped to v becomes the body
        // {"k":"v"}.
        DatabaseManager.fromJsonRequest(new JsonRequest("user/selectReportByCourseId").setJsonBody(GsonHelper.get().toJson(params)))
                .execute(new ListCallbackForwarder(this, callback));
    }

}
