/*
 * Declares the three roles of the course screen's MVP split. A data layer fetches and submits
 * course information and reports back through a RequestCallback. A control layer has methods that
 * each take a parameter map, and a view receives loaded courses, details and submit results.
 */
package com.pelnotro.better.module_literacy.mvp.contract;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class CourseContracts {

    /**
     * Each call delivers its result to the supplied callback rather than returning it.
     */
    public interface CourseDataView extends Releasable {
        void fetchCourseInfo(Map<String, String> map, RequestCallback<DataBean> callback);

        void submitCourse(Map<String, String> map, RequestCallback<Object> callback);
        void submitFeedback(Map<String, String> map, RequestCallback<Object> callback);

        void fetchCourseDetail(Map<String, String> map, RequestCallback<DataBean> callback);
    }

    public interface CourseControlView extends Marker {
        void refreshCourse(Map<String, String> map);
        void saveCourse(Map<String, String> map);
        void selectCourse(Map<String, String> map);
        void updateCourse(Map<String, String> map);
    }

    public interface CoursePlayerView extends BaseView {
        void onDataLoaded(Object o);
        void showDetail(DataBean courseInfo);
        void onCourseLoaded(DataBean courseInfo);
        void onSubmitted(Object o);
    }
}
