/*
 * Supplies the model side of the school contract by sending the caller's params to the
 * "user/v2/versionInfo" request path.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class VersionInfoPresenter extends BasePresenter implements SchoolContract.Model {


    @Override
    public void requestSchool(Map<String, String> params, ResultCallback<DataBean> callback) {
            // The response is handed to a ForwardingDataCallback built from this presenter and the
            // caller's callback, so the caller is reached only through that wrapper.
            DatabaseManager.create(new ApiRequest("user/v2/versionInfo")).params(params).execute(new ForwardingDataCallback(this, callback));

    }
}
