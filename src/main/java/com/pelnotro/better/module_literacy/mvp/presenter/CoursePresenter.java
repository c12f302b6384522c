/*
 * Sends four course requests through DatabaseManager, each built from a string map supplied by the
 * caller, and wraps the caller's callback in a small forwarding class. Chapter words and behavior
 * reports go out as a JSON body that Gson builds from the map. Word search and word feedback send
 * the map as request parameters instead. The presenter keeps no state of its own, so its methods
 * can be called in any order.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.cybevia.android.lib_common.net.request.ParamsRequest;
import com.pelnotro.better.module_literacy.mvp.contract.CourseContracts;

import java.util.Map;

public class CoursePresenter extends BasePresenter implements CourseContracts.CourseDataView {

    /**
     * Gson writes the map as one flat JSON object, so an empty map is sent as {}.
     */
    @Override
    public void fetchCourseInfo(Map<String, String> map, RequestCallback<DataBean> callback) {
        DatabaseManager.request(new JsonRequest("word/chapterWord")
                .body(GsonHelper.getGson().toJson(map))).execute(new CourseInfoCallback(this, callback));
    }

    @Override
    public void fetchCourseDetail(Map<String, String> map, RequestCallback<DataBean> callback) {
        DatabaseManager.request(new ParamsRequest("word/searchWord")).params(map)
                .execute(new CourseDetailCallback(this, callback));
    }

    /**
     * Sends to the behavior report endpoint, and its reply goes to BehaviorCallback; word feedback
     * is sent by submitCourse.
     */
    @Override
    public void submitFeedback(Map<String, String> map, RequestCallback<Object> callback) {
        DatabaseManager.request(new JsonRequest("behavior/addBehaviorShizi")
                .body(GsonHelper.getGson().toJson(map))).execute(new BehaviorCallback(this, callback));
    }

    @Override
    public void submitCourse(Map<String, String> map, RequestCallback<Object> callback) {
        DatabaseManager.request(new ParamsRequest("word/feedbackWord").params(map))
                .execute(new SubmitCallback(this, callback));
    }
}
