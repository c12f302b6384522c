/*
 * Defines the roles of the special-topic detail screen. A releasable model fetches the detail
 * through a response callback, and a presenter starts the load from request parameters. A view
 * shows the resulting DataBean, while loading and error display come from BaseView.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

public class SpecialTopicDetailContract {
    public interface SpecialTopicDetailModel extends Releasable {
        void requestSpecialTopicDetail(Map<String, String> params, ResponseCallback<DataBean> callback);
    }

    public interface SpecialTopicDetailPresenter extends Marker {
        void loadSpecialTopicDetail(Map<String, String> params);
    }

    public interface SpecialTopicDetailView extends BaseView {
        void showSpecialTopicDetail(DataBean bean);
    }
}
