/*
 * Fetches book detail by sending the given parameters to the "home/huibenDetail" API through
 * DatabaseManager. The caller's callback is wrapped in BookDetailModelCallback, which passes the
 * result straight through. The caller gets the outcome only through that callback, not through a
 * return value.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class BookDetailModelImpl extends BasePresenter implements BookDetailContract.BookDetailModel {
    @Override // com.pelnotro.better.module_literacy.special.view.BookDetailContract.BookDetailModel
    public void requestBookDetail(Map<String, String> map, ResponseCallback<DataBean> callback) {
        DatabaseManager.request(new ApiRequest("home/huibenDetail")).params(map).execute(new BookDetailModelCallback(this, callback));
    }
}
