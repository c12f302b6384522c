/*
 * Sends the review request as a JSON POST to user/behaviorList and passes the outcome to the
 * caller's callback through BehaviorResponseCallback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.ResultCallback;
import com.cybevia.android.lib_common.net.request.PostRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

public class BehaviorModelImpl extends BasePresenter implements DetailContract.Model {
   @Override
   public void requestReview(Map<String, String> params, ResultCallback<DataBean> callback) {
      // The params map is serialized by the shared Gson instance into the JSON body. The call
      // returns at once, and the result arrives later through the callback.
      DatabaseManager.create(
            (new PostRequest("user/behaviorList")).setJsonBody(GsonHelper.getGson().toJson(params))
                  ).execute(
                        new BehaviorResponseCallback(this, callback)
      );
   }
}
