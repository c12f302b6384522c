package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

/**
 * Sends the map to mall/categoryList and passes the reply on.
 */
public class MallModelImpl extends BasePresenter implements MallContract.MallModel{

    @Override
    public void loadCategories(Map<String, String> map, ApiCallback<DataBean> callback) {
        DatabaseManager.with(new ApiRequest("mall/categoryList"))
                .params(map)
                .execute(new CategoryCallback(this, callback));
    }
}
