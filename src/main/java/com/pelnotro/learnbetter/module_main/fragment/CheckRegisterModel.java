package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.network.DatabaseManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.request.PostRequest;
import com.cybevia.android.lib_common.http.mode.GsonUtils;

import java.util.Map;

public class CheckRegisterModel extends BasePresenter implements LoginContract2.LoginModelContract {


    @Override
    public void login(Map<String, String> map, HttpCallback<Object> callback) {
        // Posts the map, serialized by GsonUtils, as the JSON body to the relative path
        // user/checkRegister. The reply reaches callback through CheckRegisterForwardCallback.
        DatabaseManager.execute(new PostRequest("user/checkRegister")
                .setJsonBody(GsonUtils.getInstance().toJson(map)))
                .enqueue(new CheckRegisterForwardCallback(this, callback));
    }


}
