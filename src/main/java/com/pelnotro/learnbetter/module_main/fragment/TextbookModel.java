/*
 * Sends the two textbook requests: a POST to user/initTextbook with the map as JSON, and a GET to
 * user/getCourseANdVersion with the map as request params. Each reply travels through its own
 * forwarding callback to the caller's callback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.GetRequest;
import com.cybevia.android.lib_common.net.request.PostRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.List;
import java.util.Map;

public class TextbookModel extends BasePresenter implements TextbookContract.TextbookModelApi {


    @Override
    public void initTextbook(Map<String, String> map, HttpCallback<Object> callback) {
        //发送一个initTextbook的post请求，链接相对应的Service来完成操作
        DatabaseManager.execute(new PostRequest("user/initTextbook")
                .setJsonBody(GsonHelper.getInstance().toJson(map)))
                .enqueue(new TextbookForwardCallback(this, callback));
    }

    @Override
    public void getCourseAndVersion(Map<String, String> map, HttpCallback<List<DataListBean>> callback) {
        // The params are set on the object that execute returns, before enqueue starts the call.
        DatabaseManager.execute(new GetRequest("user/getCourseANdVersion"))
                .setParams(map)
                .enqueue(new CourseListForwardCallback(this, callback));
    }

}
