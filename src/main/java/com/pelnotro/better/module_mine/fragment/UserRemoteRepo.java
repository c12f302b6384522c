/*
 * Implements the mine-screen model as one-shot network calls. Each call sends the caller's map to
 * a single endpoint and wraps the caller's callback in a forwarding callback built with this
 * repository. Most calls serialize the map to a JSON body with Gson. The head-image upload and the
 * course-and-version lookup send it as form parameters instead. The endpoint string in each
 * method, not the method name, determines the request.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.cybevia.android.lib_common.net.request.ParamRequest;
import com.cybevia.android.lib_common.net.request.UploadRequest;

import java.util.List;
import java.util.Map;

public class UserRemoteRepo extends BasePresenter implements MineContract.MineModel {
    @Override
    public void getUserInfo(Map<String, String> map, RequestCallback<DataBean> callback) {
        // Sends the whole map as a JSON body to user/getUserInfo and expects a DataBean.
        DatabaseManager.request(new JsonRequest("user/getUserInfo")
                .jsonBody(com.cybevia.android.lib_common.http.mode.GsonHelper.get().toJson(map)))
                .execute(new UserInfoCallbackForwarder(this, callback));
    }

    @Override
    public void getUserAuth(Map<String, String> map, RequestCallback<DataBean> callback) {
        // Uploads the file that InnerCacheFile builds from the map's headImg entry, under the part
        // name "file", to user/modifyHeadImg. The whole map, headImg included, is also sent as
        // parameters.
        DatabaseManager.request(new UploadRequest("user/modifyHeadImg")
                .addFile("file", new InnerCacheFile(this, map.get("headImg"))))
                .params(map)
                .execute(new MineDataCallbackForwarder(this, callback));
    }

    @Override
    public void submitFeedback(Map<String, String> map, RequestCallback<Object> callback) {
        // Posts the map as JSON to user/resetPwd. The untyped result goes through
        // FeedbackCallbackForwarder.
        DatabaseManager.request(new JsonRequest("user/resetPwd")
                .jsonBody(com.cybevia.android.lib_common.http.mode.GsonHelper.get().toJson(map)))
                .execute(new FeedbackCallbackForwarder(this, callback));
    }

    @Override
    public void getClassList(Map<String, String> map, RequestCallback<List<DataListBean>> callback) {
        // user/schoolList answers with a list of DataListBean.
        DatabaseManager.request(new JsonRequest("user/schoolList")
                .jsonBody(com.cybevia.android.lib_common.http.mode.GsonHelper.get().toJson(map)))
                .execute(new ListCallbackForwarder2(this, callback));
    }

    @Override
    public void checkSmsCodeBefore(Map<String, String> map, RequestCallback<Object> callback) {
        // Posts the map as JSON to user/checkSmsCodeBefore. The result is untyped.
        DatabaseManager.request(new JsonRequest("user/checkSmsCodeBefore")
                .jsonBody(com.cybevia.android.lib_common.http.mode.GsonHelper.get().toJson(map)))
                .execute(new SubmitCallbackForwarder(this, callback));
    }

    @Override
    public void getMineData(Map<String, String> map, RequestCallback<DataBean> callback) {
        // Requests user/getSmsCode with the map as a JSON body and expects a DataBean back.
        DatabaseManager.request(new JsonRequest("user/getSmsCode")
                .jsonBody(com.cybevia.android.lib_common.http.mode.GsonHelper.get().toJson(map)))
                .execute(new DataForwarder(this, callback));
    }

    @Override
    public void updateAvatar(Map<String, String> map, RequestCallback<Object> callback) {
        // Posts to chapter/clearLastStudyChapterId with the map as JSON. The result arrives
        // untyped.
        DatabaseManager.request(new JsonRequest("chapter/clearLastStudyChapterId")
                .jsonBody(com.cybevia.android.lib_common.http.mode.GsonHelper.get().toJson(map)))
                .execute(new ObjectCallbackForwarder(this, callback));
    }

    @Override
    public void updateUserInfo(Map<String, String> map, RequestCallback<DataBean> callback) {
        // Sends the edited fields as JSON to user/updateUserInfo. This is the call that
        // PersonagePresenter2.requestUserInfoUpdate reaches.
        DatabaseManager.request(new JsonRequest("user/updateUserInfo")
                .jsonBody(com.cybevia.android.lib_common.http.mode.GsonHelper.get().toJson(map)))
                .execute(new DataBeanCallbackForwarder(this, callback));
    }

    @Override
    public void getBuyList(Map<String, String> map, RequestCallback<List<DataListBean>> callback) {
        // Unlike the JSON calls, this one sends the map as parameters of a ParamRequest to
        // user/getCourseANdVersion.
        DatabaseManager.request(new ParamRequest("user/getCourseANdVersion"))
                .params(map)
                .execute(new MyClassListCallbackForwarder(this, callback));
    }
}
