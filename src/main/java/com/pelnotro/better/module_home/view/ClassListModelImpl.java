/*
 * Sends the class-list network call. The caller's parameter map is attached to a request for the
 * home/artClassList endpoint and executed. The caller's callback is wrapped in
 * ClassListCallbackProxy, so the response reaches it unchanged.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

/**
 * 大师课列表数据模型层。
 *
 * <p>通过 {@code DatabaseManager} 向 {@code home/artClassList} 端点
 * 发起请求，通过 {@link ClassListCallbackProxy} 间接透传响应结果。</p>
 */
public class ClassListModelImpl extends BasePresenter implements ClassListContract.ClassListModel {

    /**
     * The result comes back through callback, not as a return value; ClassListPresenterImpl passes
     * a ClassListResponseCallback here.
     */
    @Override
    public void loadClassList(Map<String, String> params, HttpCallback<DataBean> callback) {
        /* 请求大师课列表，返回 DataBean（含 artMasterClassList/vipStatus） */
        DatabaseManager.create(new ApiRequest("home/artClassList"))
                .params(params)
                .execute(new ClassListCallbackProxy(this, callback));
    }
}
