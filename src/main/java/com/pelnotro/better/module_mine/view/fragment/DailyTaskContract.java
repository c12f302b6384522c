/*
 * Groups the three MVP interfaces for the daily task list. The model fetches a single DataBean
 * with a parameter map and reports through a RequestCallback. The presenter starts a load, and the
 * view receives that bean.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class DailyTaskContract {
    /**
     * Extends Releasable, so an implementation must also meet that interface's contract.
     */
    public interface DailyTaskModel extends Releasable {
        void requestDailyTaskList(Map<String, String> reqMap, RequestCallback<DataBean> callback);
    }
    public interface DailyTaskView extends BaseView {
        void showDailyTaskList(DataBean dataBean);
    }
    public interface DailyTaskPresenter extends Marker {
        void loadDailyTaskList(Map<String, String> reqMap);
    }

}
