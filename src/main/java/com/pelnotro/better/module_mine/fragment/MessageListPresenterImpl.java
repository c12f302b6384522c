/*
 * Loads the message center list by posting the parameters as JSON to the user/messageCenter
 * endpoint, then relays the outcome to the caller's callback through MessageListCallback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.List;
import java.util.Map;

/**
 * @desc：消息集合
 */
public class MessageListPresenterImpl extends BasePresenter implements MessageContract.MessageListPresenter {

    @Override
    public void loadMessages(Map<String, String> params, ApiCallback<List<DataListBean>> callback) {
        // Gson serialises the whole params map into the request body, so every key in the map is
        // sent.
        ApiRequest request = new ApiRequest("user/messageCenter")
                .setBody(GsonHelper.getGson().toJson(params));

        DatabaseManager.newCall(request).enqueue(new MessageListCallback(this, callback));
    }
}
