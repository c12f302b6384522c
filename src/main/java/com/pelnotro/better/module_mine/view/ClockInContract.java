/*
 * Groups the model, presenter and view interfaces of a clock-in screen. The model fetches calendar
 * data into an HttpCallback of DataBean, the presenter starts a flower request from a string map,
 * and the view receives a DataBean to show as the calendar.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

/**
 * 契约类 用于描述业务
 */
public class ClockInContract {


    public interface ClockInModelContract extends Releasable {

        void requestCalendar(Map<String, String> param, HttpCallback<DataBean> callback);

    }

    public interface ClockInPresenterContract extends Marker {

        /**
         * Parameters are a flat string-to-string map, the same shape the network requests in this
         * module send.
         */
        void requestFlower(Map<String,String> params);

    }


    public interface ClockInViewContract extends BaseView {

        void showCalendar(DataBean dataBean);

    }


}
