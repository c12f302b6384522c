/*
 * Issues the auth request for the equity screen. The caller's parameter map is attached to a
 * parameter-style request to the user/getPersionAuth endpoint, and the outcome comes back through
 * AuthCallback, which relays it to the given callback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.ParamsRequest;

import java.util.Map;

public class AuthModel extends BasePresenter implements EquityContract.Model {


    @Override
    public void requestAuth(Map<String, String> params, ResultCallback<DataBean> callback) {

        DatabaseManager.fromParamsRequest(new ParamsRequest("user/getPersionAuth"))
                .params(params).execute(new AuthCallback(this, callback));
    }
}
