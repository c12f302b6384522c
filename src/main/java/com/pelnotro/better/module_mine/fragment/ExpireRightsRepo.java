/*
 * Fetches the user's expiring rights. The caller's map is sent as parameters of a ParamRequest to
 * mall/userExpireRightsList. The response comes back through ExpireRightsCallbackWrapper, which
 * hands it straight to the caller's callback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.ParamRequest;

import java.util.Map;

public class ExpireRightsRepo extends BasePresenter implements ApiContracts.ExpireRightsModel {
    @Override
    public void fetchExpireRights(Map<String, String> map, ResultCallback<DataBean> callback) {
        // The request goes out on every call. There is no check of the map's contents here.
        DatabaseManager.request(new ParamRequest("mall/userExpireRightsList"))
                .params(map)
                .execute(new ExpireRightsCallbackWrapper(this, callback));
    }
}
