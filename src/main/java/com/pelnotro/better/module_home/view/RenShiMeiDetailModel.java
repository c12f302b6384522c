/*
 * Fetches the detail data from one endpoint through DatabaseManager, using the caller's
 * parameters. The result is passed back unchanged through a ForwardingDataCallback built around
 * the given callback.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class RenShiMeiDetailModel extends BasePresenter implements RenShiMeiContract.Model {

    @Override
    public void requestDetail(Map<String, String> params, RequestCallback<DataBean> callback) {
        // The response comes back asynchronously through the wrapping callback, not from this
        // method.
        DatabaseManager.request(new ApiRequest("home/renShiMeiDetail_1")).params(params)
                .execute(new ForwardingDataCallback(this,callback));
    }
}
