/*
 * Sends the login request. The parameter map is serialized to a JSON body and sent to the
 * user/login path. The outcome is relayed to the caller's callback through a
 * ForwardingObjectCallback, which is also handed this model.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseModel;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.Map;

public class LoginModel extends BaseModel implements LoginContract.LoginModel {

    @Override
    public void sendLoginRequest(Map<String, String> map, ResponseCallback<Object> callback) {
        HttpManager.request(new JsonRequest("user/login")
                .setJsonBody(GsonHelper.getGson().toJson(map))).execute(new ForwardingObjectCallback(this, callback));
    }
}
