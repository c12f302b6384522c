/*
 * Sends the four home-screen requests through HttpManager. Each goes to its own relative API path
 * with the caller's map as its parameters. Each caller callback is wrapped in a per-request
 * adapter that passes success and error through unchanged.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class HomeModel extends BasePresenter implements HomeContract.HomeModelApi {
    public HomeModel() {
    }

    @Override
    public void loadVersionInfo(Map<String, String> requestBody, ApiCallback<DataBean> callback) {
        // Nothing is returned; the outcome reaches only the callback.
        HttpManager.request(new ApiRequest("user/v2/versionInfo"))
                .params(requestBody)
                .enqueue(new VersionInfoCallback(this, callback));
    }

    @Override
    public void loadHomePopup(Map<String, String> requestBody, ApiCallback<DataBean> callback) {
        HttpManager.request(new ApiRequest("home/homePopup"))
                .params(requestBody)
                .enqueue(new HomePopupCallback(this, callback));
    }

    @Override
    public void loadPadHome(Map<String, String> requestBody, ApiCallback<DataBean> callback) {
        HttpManager.request(new ApiRequest("home/padHome"))
                .params(requestBody)
                .enqueue(new PadHomeCallback(this, callback));
    }

    @Override
    public void loadIsFirstToIndex(Map<String, String> requestBody, ApiCallback<Object> callback) {
        // Only this request is typed ApiCallback<Object>, so its result reaches the caller as
        // Object rather than DataBean.
        HttpManager.request(new ApiRequest("home/getIsFirstToIndex"))
                .params(requestBody)
                .enqueue(new IsFirstToIndexCallback(this, callback));
    }
}
