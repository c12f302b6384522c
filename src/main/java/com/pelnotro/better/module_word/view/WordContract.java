/*
 * Groups the grade-query contracts: the presenter starts a request, the model fetches it and
 * reports through a callback, and the view receives the resulting DataBean.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

public class WordContract {
    public interface GradePresenter extends Marker {
        /**
         * 获取年级信息
         */
        void requestGrade(Map<String, String> params);
    }

    public interface GradeModel extends Releasable {

        /**
         * The callback receives the DataBean on success, or a code and message on error.
         */
        void queryGrade(Map<String, String> params, ResponseCallback<DataBean> callback);

    }

    public interface GradeView extends BaseView {
        /**
         * Called only on success; errors go to the view's showError.
         */
        void onDataLoaded(DataBean dataBean);
    }

}
