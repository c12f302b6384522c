/*
 * Sends the chapter-list request: the parameter map is serialized to a JSON body with Gson and
 * posted to the chapter-list endpoint through DatabaseManager, and the outcome reaches the
 * caller's callback unchanged through ForwardingCallback.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

/**
 * 请求专项朗读章节列表的model
 */
public class ChapterListModelImpl extends BasePresenter implements ReadAloudContract.ChapterListModel {


    @Override
    public void fetchChapterList(Map<String, String> map, RequestCallback<DataBean> callback) {
        // An empty map, which is what the activity sends, serializes to {}.
        DatabaseManager.request(new JsonRequest("pad/video/padReadVideoChapterList")
                .json(GsonHelper.get().toJson(map)))
                .execute(new ForwardingCallback(this, callback));
    }


}
