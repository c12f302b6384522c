/*
 * Fetches special-topic detail by sending the caller's parameters to the "home/specialTopicDetail"
 * API through DatabaseManager. Results reach the caller's callback through
 * SpecialTopicModelCallback, which forwards success and failure unchanged. Both SpecialPresenter
 * and SpecialTopicPresenterImpl create their own instance of this model.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class SpecialTopicDetailModelImpl extends BasePresenter implements SpecialTopicDetailContract.SpecialTopicDetailModel {
    @Override // com.pelnotro.better.module_literacy.special.view.SpecialTopicDetailContract.SpecialTopicDetailModel
    public void requestSpecialTopicDetail(Map<String, String> map, ResponseCallback<DataBean> callback) {
        DatabaseManager.request(new ApiRequest("home/specialTopicDetail")).params(map).execute(new SpecialTopicModelCallback(this, callback));
    }
}
