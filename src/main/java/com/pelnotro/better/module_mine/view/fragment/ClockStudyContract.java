/*
 * Groups the three MVP interfaces for the clock study list. The model fetches the list with a
 * parameter map and reports through a RequestCallback. The presenter starts a load, and the view
 * receives the resulting List of DataListBean.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class ClockStudyContract {
    /**
     * Extends Releasable, so an implementation must also meet that interface's contract.
     */
    public interface ClockStudyModel extends Releasable {
        void requestClockStudyList(Map<String, String> reqMap, RequestCallback<List<DataListBean>> callback);
    }
    public interface ClockStudyView extends BaseView {
        void showClockStudyList(List<DataListBean> dataListBeans);
    }
    public interface ClockStudyPresenter extends Marker {
        void loadClockStudyList(Map<String, String> reqMap);
    }
}
