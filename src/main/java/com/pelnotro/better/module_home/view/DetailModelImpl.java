/*
 * Sends the class-detail network call. The caller's parameter map is attached to a request for the
 * home/artClassDetail_1 endpoint and executed. The caller's callback is wrapped in
 * DetailCallbackProxy, so the response reaches it unchanged.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

/**
 * 大师课详情数据模型层。
 *
 * <p>通过 {@code DatabaseManager} 向 {@code home/artClassDetail_1} 端点
 * 发起请求，通过 {@link DetailCallbackProxy} 间接透传响应结果。</p>
 */
public class DetailModelImpl extends BasePresenter implements MasterClassDetailContract.DetailModel {

    /**
     * The result comes back through callback, not as a return value; DetailPresenterImpl passes a
     * DetailResponseCallback here.
     */
    @Override
    public void loadClassDetail(Map<String, String> params, HttpCallback<DataBean> callback) {
        /* 请求大师课详情，返回 DataBean（含 classDetail/videoList/masterList 三个字段） */
        DatabaseManager.create(new ApiRequest("home/artClassDetail_1"))
                .params(params)
                .execute(new DetailCallbackProxy(this, callback));
    }
}
