/*
 * Declares the view, presenter and model roles for a study list screen: refreshStudy takes a
 * parameter map, the model answers through a ResultCallback of a DataListBean list, and the view
 * shows that list.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.List;
import java.util.Map;

public class StudyContract {
    public interface View2 extends BaseView {
        void showStudyList(List<DataListBean> benList);
    }
    public interface Presenter extends Marker {
        void refreshStudy(Map<String, String> params);
    }
    public interface Model extends Releasable {
        void requestStudyList(Map<String, String> params, ResultCallback<List<DataListBean>> callback);
    }
}
