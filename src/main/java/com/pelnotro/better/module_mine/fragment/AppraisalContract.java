/*
 * Declares the view, presenter and model roles for an appraisal screen. The presenter takes
 * request parameters as a string map, the model answers through a ResponseCallback, and the view
 * receives either a list of DataListBean items or a single DataBean detail.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.List;
import java.util.Map;

public class AppraisalContract {
    public interface View2 extends BaseView {
        void showCourseList(List<DataListBean> benList);

        void showDetail(DataBean onReviewList);
    }

    public interface Presenter extends Marker {
        void loadAppraisal(Map<String, String> params);

        /**
         * Takes the same parameter map as loadAppraisal; any difference between loading and
         * refreshing is left to the implementing class.
         */
        void refreshAppraisal(Map<String, String> params);
    }

    public interface Model extends Releasable {
        void requestCourseList(Map<String, String> params, ResponseCallback<List<DataListBean>> callback);

        void requestDetail(Map<String, String> params, ResponseCallback<DataBean> callback);
    }
}
