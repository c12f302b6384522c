/*
 * Declares the view, presenter and model roles for a review screen: loadReview takes a parameter
 * map, the model answers through a ResultCallback of DataBean, and the view shows the resulting
 * bean.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.Map;

public class DetailContract {
    public interface View2 extends BaseView {
        void showReview(DataBean onReviewList);
    }

    public interface Presenter extends Marker {
        void loadReview(Map<String, String> params);
    }

    public interface Model extends Releasable {
        void requestReview(Map<String, String> params, ResultCallback<DataBean> callback);
    }
}
