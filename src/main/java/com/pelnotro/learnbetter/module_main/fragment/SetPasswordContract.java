/*
 * Groups the view, presenter and model interfaces for setting a password: the presenter's
 * setPassword takes request parameters, the model sends them and reports through a
 * ResponseCallback, and the view receives the outcome in showSetPasswordResult or showError.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

public class SetPasswordContract {

    public interface SetPasswordView extends BaseView {

        /**
         * Receives the raw success payload as Object; any type check is left to the view.
         */
        void showSetPasswordResult(Object info);
    }

    public interface SetPasswordPresenterApi extends Marker {

        /**
         * 设置密码
         *
         * @param params 参数
         */
        void setPassword(Map<String, String> params);
    }

    public interface SetPasswordModel extends Releasable {

        /**
         * 请求设置密码
         *
         * @param params   参数
         * @param callback 回调
         */
        void requestSetPassword(Map<String, String> params, ResponseCallback<Object> callback);
    }
}
