/*
 * Sends the category list request to the "home/renShiMeiList" endpoint with the caller's
 * parameters. ModelResultCallback passes the success data or the error straight back to the given
 * callback.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.ApiRequest;

import java.util.Map;

public class UnderstandBeautyModelImpl extends BasePresenter implements
    UnderstandBeautyContract.UnderstandBeautyModel {

  @Override
  public void requestList(Map<String, String> params, ResultCallback<DataBean> callback) {
    DatabaseManager.request(new ApiRequest("home/renShiMeiList"))
        .setParams(params)
        .execute(new ModelResultCallback(this, callback));
  }
}
