/*
 * Issues two GET requests with caller-supplied params. user/getStudentAndParentsRel yields a list
 * of DataListBean, and user/getTicket yields a single DataBean. Each result reaches the caller
 * through a wrapper callback that is given this model and the caller's callback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;
import com.cybevia.android.lib_common.net.request.GetRequest;

import java.util.List;
import java.util.Map;

public class MineDataModelImpl extends BasePresenter implements AppraisalContract.Model {
   @Override
   public void requestCourseList(Map<String, String> params, ResponseCallback<List<DataListBean>> callback) {
      // The params are added as given. The method returns before the response arrives, so the
      // caller must wait for the callback rather than read a result here.
      DatabaseManager.create(
            new GetRequest("user/getStudentAndParentsRel")).addParams(params).execute(
                  new ListDelegateCallback(this, callback)
      );
   }

   @Override
   public void requestDetail(Map<String, String> params, ResponseCallback<DataBean> callback) {
      DatabaseManager.create(new GetRequest("user/getTicket")).addParams(params).execute(new DataBeanDelegateCallback(this, callback));
   }
}
