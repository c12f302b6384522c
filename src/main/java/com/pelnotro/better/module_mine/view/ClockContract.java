/*
 * Groups the view, presenter and model interfaces of the clock-in flow. The presenter submits a
 * parameter map, the model sends it with a callback, and the view receives the confirmation result
 * as an untyped Object.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class ClockContract {

    public interface ClockView extends BaseView {
        void onClockConfirmed(Object obj);
    }

    public interface ClockPresenter extends Marker {
        /**
         * 提交打卡
         */
        void submitClock(Map<String, String> map);
    }

    public interface ClockModel extends Releasable {
        /**
         * 申请打卡
         */
        void requestClockConfirm(Map<String, String> map, ApiCallback<Object> callback);
    }

}
