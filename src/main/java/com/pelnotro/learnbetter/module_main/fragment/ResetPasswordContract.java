/*
 * Splits the reset-password flow into three roles: a model that posts the map with a callback, a
 * presenter that takes only the map, and a view that receives the result.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class ResetPasswordContract {

    //网络请求
    public interface ResetPasswordModelApi extends Releasable {
        /**
         * ResetPasswordModel implements this against user/resetPwd.
         */
        void resetPassword(Map<String, String> map, HttpCallback<Object> callback);
    }

    //链接通道
    public interface ResetPasswordPresenterApi extends Marker {
        void resetPassword(Map<String, String> map);
    }

    //UI变化相应
    public interface ResetPasswordViewApi extends BaseView {
        void showResetResult(Object bean);
    }
}
