/*
 * Groups the three interfaces of the category list screen. The view shows a result, the presenter
 * starts a load from a parameter map, and the model runs the request and reports back through a
 * ResultCallback.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.Map;

public class UnderstandBeautyContract {
  public interface UnderstandBeautyModel extends Releasable {
    void requestList(Map<String, String> params, ResultCallback<DataBean> callback);
  }

  public interface UnderstandBeautyView extends BaseView {
    void showList(DataBean data);
  }

  public interface UnderstandBeautyPresenter extends Marker {
    void loadList(Map<String, String> params);
  }
}
