/*
 * Performs the two network calls of the special-word screen. Each serializes its parameter map to
 * a JSON body with the shared Gson instance and enqueues a JsonRequest to its own fixed relative
 * path. The reply is wrapped in a model callback that forwards success or failure to the
 * presenter's callback.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.Map;

public class SpecialWordModelImpl extends BasePresenter implements SpecialWordContract.SpecialWordModel{
    @Override
    public void finishSpecialWords(Map<String, String> params, ApiCallback<Object> callback) {
        // Finishing special words posts to its own endpoint, and its response is passed on untyped
        // through FinishSpecialWordsModelCallback.
        DatabaseManager.request(new JsonRequest("pad/word/finishSpecialWords")
                .setJson(GsonHelper.getGson().toJson(params)))
                .enqueue(new FinishSpecialWordsModelCallback(this,callback));
    }

    @Override
    public void loadChapterWords(Map<String, String> params, ApiCallback<DataBean> callback) {
        // Loading the chapter's words posts the same map format to a different path, and the
        // DataBean reply goes through ChapterWordModelCallback.
        DatabaseManager.request(new JsonRequest("pad/word/chapterWord")
                .setJson(GsonHelper.getGson().toJson(params)))
                .enqueue(new ChapterWordModelCallback(this,callback));
    }
}
