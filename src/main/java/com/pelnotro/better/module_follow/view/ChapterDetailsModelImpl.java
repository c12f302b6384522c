/*
 * Fetches chapter details by sending the given parameter map with the chapter/padChapterDetail_1
 * request through DatabaseManager, and a DelegatingCallback passes the reply on to the caller's
 * callback.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class ChapterDetailsModelImpl extends BasePresenter implements ChapterDetailsContract.ChapterDetailsModel {
    @Override
    public void fetchChapterDetail(Map<String, String> map, ResultCallback<DataBean> callback) {
        // The result arrives only through the callback; the method itself returns nothing.
        DatabaseManager.create(new ApiRequest("chapter/padChapterDetail_1")).params(map).execute(new DelegatingCallback(this, callback));
    }
}
