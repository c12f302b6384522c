/*
 * Declares the textbook flow with two requests: initializing the textbook, and fetching courses
 * with their versions. Each request is mirrored across a model method that takes a callback, a
 * presenter method that takes the map, and a view method that receives the result.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class TextbookContract {

    //网络请求
    public interface TextbookModelApi extends Releasable {
        void initTextbook(Map<String, String> map, HttpCallback<Object> callback);
        /**
         * TextbookModel sends this request as a GET, with the map as request params instead of a
         * JSON body.
         */
        void getCourseAndVersion(Map<String, String> map, HttpCallback<List<DataListBean>> callback);
    }

    //链接通道
    public interface TextbookPresenterApi extends Marker {
        void initTextbook(Map<String, String> map);
        void getCourseAndVersion(Map<String, String> map);
    }

    //UI变化相应
    public interface TextbookViewApi extends BaseView {
        void showTextbookInit(Object bean);
        void showCourseList(List<DataListBean> list);
    }
}
