package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.PostRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

public class CheckRegisterModel extends BasePresenter implements LoginContract2.LoginModelContract {


    @Override
    public void login(Map<String, String> map, ApiCallback<Object> callback) {
        // Posts the map, serialized by GsonHelper, as the JSON body to the relative path
        // user/checkRegister. The reply reaches callback through ForwardingObjectCallback2.
        DatabaseManager.execute(new PostRequest("user/checkRegister")
                .setJsonBody(GsonHelper.getInstance().toJson(map)))
                .enqueue(new ForwardingObjectCallback2(this, callback));
    }


}
