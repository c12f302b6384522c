/*
 * Sends the wiki list request. The parameter map is turned into JSON with GsonHelper and used as
 * the body of a request to home/wikiVideoList. The result is handed to a WikiVideoListObserver
 * built with this model and the caller's callback.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.HttpRequest;

import java.util.Map;

public class WikiModelImpl extends BasePresenter implements WikiContract.WikiModel {
    @Override
    public void fetchWikiVideoList(Map<String, String> mapParams, RequestCallback<DataBean> callback) {
        DatabaseManager.newCall(new HttpRequest("home/wikiVideoList").jsonBody(GsonHelper.getInstance().toJson(mapParams))
        ).enqueue(new WikiVideoListObserver(this, callback));
    }
}
