/*
 * Sends the chapter list request to the chapter/padChapterList endpoint with the caller's
 * parameters and hands the reply back through a forwarding callback.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class ChapterListModelImpl extends BasePresenter implements ChapterListContract.ChapterListModel {
    @Override
    public void fetchChapterList(Map<String, String> params, ApiCallback<DataBean> callback) {
        // The parameter map goes out as given, so its keys and values come entirely from the
        // presenter's caller; the caller's callback is wrapped rather than passed directly.
        DatabaseManager.request(new ApiRequest("chapter/padChapterList"))
                .params(params)
                .execute(new ChapterListForwardCallback(this, callback));
    }
}
