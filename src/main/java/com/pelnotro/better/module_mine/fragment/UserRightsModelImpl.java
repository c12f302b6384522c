/*
 * Performs two network calls through DatabaseManager: a GET of the rights list with the parameters
 * attached via params(), and a POST that sends the parameters as a JSON body to update user info.
 * Each result goes back to the caller's callback through a forwarding wrapper.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.GetRequest;
import com.cybevia.android.lib_common.net.request.PostRequest;

import java.util.Map;

public class UserRightsModelImpl extends BasePresenter implements UserRightsContract.UserRightsModel {

    @Override
    public void getUserRights(Map<String, String> params, RequestCallback<DataBean> callback) {
        DatabaseManager.request(new GetRequest("mall/userRightsList"))
                .params(params)
                .execute(new UserRightsCallbackForwarder(this, callback));
    }

    @Override
    public void updateUserInfo(Map<String, String> params, RequestCallback<DataBean> callback) {
        // Gson serialises the whole string map as one JSON object; for example, a map with key
        // name and value x becomes {"name":"x"}.
        DatabaseManager.request(new PostRequest("user/updateUserInfo")
                .jsonBody(GsonHelper.getGson().toJson(params)))
                .execute(new UpdateUserInfoCallbackForwarder(this, callback));
    }
}
