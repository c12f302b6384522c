/*
 * Sends the chapter-list request. The parameter map is serialized to JSON with the shared Gson
 * instance and posted as the body to practice/practiceChapterListPad. The result goes to the
 * caller's callback through a ChapterListRepositoryCallback.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class ChapterListRepository extends BasePresenter implements ChapterListContract.ChapterListModel {
    @Override
    public void fetchChapterList(Map<String, String> paramsMap, ApiCallback<DataBean> callback) {

        // A map holding gradeId g1 becomes the body {"gradeId":"g1"}.
        HttpManager.request(new ApiRequest("practice/practiceChapterListPad").setJsonBody(GsonHelper.getGson().toJson(paramsMap)))
                .execute(new ChapterListRepositoryCallback(this, callback));
    }
}
