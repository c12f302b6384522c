package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.PostRequest;

import java.util.Map;

/**
 * Posts the map as the JSON body to user/getTicket; the reply is a DataBean with the ticket.
 */
public class TicketModel extends BasePresenter {

    public void getTicket(Map<String, String> map, HttpCallback<DataBean> callback) {
        DatabaseManager.execute(new PostRequest("user/getTicket")
                .setJsonBody(GsonHelper.getInstance().toJson(map)))
                .enqueue(callback);
    }
}
