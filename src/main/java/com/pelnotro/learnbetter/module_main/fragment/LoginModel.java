package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseModel;
import com.cybevia.android.lib_common.http.mode.GsonFactory;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.Map;

/**
 * Posts the login map as a JSON body to "user/login". The caller's callback is wrapped together
 * with this model.
 */
public class LoginModel extends BaseModel implements LoginContract.LoginModel {

    @Override
    public void sendLoginRequest(Map<String, String> map, ApiCallback<Object> callback) {
        HttpManager.request(new JsonRequest("user/login")
                .setJsonBody(GsonFactory.getGson().toJson(map))).execute(new ForwardingObjectCallback(this, callback));
    }
}
