/*
 * Fetches the goods list with a GET to mall/goodsList, adding the caller's params as request
 * parameters. The resulting list of DataListBean reaches the caller through GoodsResponseCallback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.GetRequest;

import java.util.List;
import java.util.Map;

public class GoodsModelImpl extends BasePresenter implements StudyContract.Model {
   @Override
   public void requestStudyList(Map<String, String> params, ResultCallback<List<DataListBean>> callback) {
      // The method returns before the request finishes; success or error reaches the caller later
      // through the callback.
      DatabaseManager.create(new GetRequest("mall/goodsList")).addParams(params).execute(new GoodsResponseCallback(this, callback));
   }
}
