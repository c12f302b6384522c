/*
 * Sends the user's auth-activation request to the "user/activateUsersAuth" endpoint with the
 * parameter map as a JSON body. The success or error result goes unchanged to the caller's
 * callback through AuthModelCallbackAdapter.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class ActivateAuthModel extends BasePresenter implements PayContracts.AuthModel {
    @Override
    public void activateUsersAuth(Map<String, String> params, HttpCallback<Object> callback) {
        // Gson writes the whole map as one JSON object, so a map holding code=abc is sent as
        // {"code":"abc"}.
        DatabaseManager.request(new ApiRequest("user/activateUsersAuth").setJsonBody(GsonHelper.getGson().toJson(params))).execute(new AuthModelCallbackAdapter(this, callback));
    }
}
