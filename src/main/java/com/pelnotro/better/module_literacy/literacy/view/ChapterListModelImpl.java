/*
 * Loads the chapter list over the network. The parameter map is serialized to a JSON body with the
 * shared Gson instance and posted as a JsonRequest to a fixed relative path. The reply is routed
 * through ChapterListModelCallback to the callback the presenter passed in.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.Map;

public class ChapterListModelImpl extends BasePresenter implements ChapterListContract.ChapterListModel{
    @Override
    public void loadChapterList(Map<String, String> params, ApiCallback<DataBean> callback) {
        // enqueue returns immediately. Completion is delivered later through the wrapper callback,
        // never as a return value.
        DatabaseManager.request(new JsonRequest("pad/word/padWordChapterList")
                .setJson(GsonHelper.getGson().toJson(params)))
                .enqueue(new ChapterListModelCallback(this,callback));
    }
}
