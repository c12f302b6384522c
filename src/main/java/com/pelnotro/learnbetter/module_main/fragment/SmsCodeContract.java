/*
 * Declares the SMS-code flow as three roles: a model that posts the map and reports a DataBean to
 * a callback, a presenter that takes only the map, and a view that shows the DataBean.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class SmsCodeContract {

    //网络请求
    public interface SmsCodeModelApi extends Releasable {
        /**
         * SmsCodeModel2 implements this against user/getSmsCode.
         */
        void getSmsCode(Map<String, String> map, HttpCallback<DataBean> callback);
    }

    //链接通道
    public interface SmsCodePresenterApi extends Marker {
        void getSmsCode(Map<String, String> map);
    }

    //UI变化相应
    public interface SmsCodeViewApi extends BaseView {
        void showSmsCode(DataBean bean);
    }
}
