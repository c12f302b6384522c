/*
 * Sends activation parameters as a JSON body to user/activateUsersAuth and relays the response to
 * the caller's callback through LearningCodeForwardCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

public class LearningCodeModelImpl extends BasePresenter implements LearningCodeContract.LearningCodeModel {

    @Override
    public void requestActivateAuth(Map<String, String> params, ResponseCallback<Object> callback) {
        // Gson turns the map into a flat JSON object, e.g. a studyCard of ABC123 becomes
        // {"studyCard":"ABC123"}.
        DatabaseManager.newCall(new JsonRequest("user/activateUsersAuth")
                .setJsonBody(GsonHelper.getGson().toJson(params)))
                .enqueue(new LearningCodeForwardCallback(this, callback));
    }
}
