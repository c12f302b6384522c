/*
 * Sends password parameters as a JSON body to user/setUsersPwd and relays the response to the
 * caller's callback through ForwardingCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

public class SetPasswordModelImpl extends BasePresenter implements SetPasswordContract.SetPasswordModel {

    @Override
    public void requestSetPassword(Map<String, String> params, ResponseCallback<Object> callback) {
        // Gson serialises the map into a flat JSON object, one property per entry.
        DatabaseManager.newCall(new JsonRequest("user/setUsersPwd")
                .setJsonBody(GsonHelper.getGson().toJson(params)))
                .enqueue(new ForwardingCallback(this, callback));
    }
}
