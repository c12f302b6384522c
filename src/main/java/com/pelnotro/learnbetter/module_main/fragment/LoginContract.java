/*
 * Declares the password-login contract: the presenter takes the request as a string map, the model
 * sends it and reports through ResponseCallback<Object>, and the view receives an untyped value
 * that PasswordNewLoginFragment treats as countdown seconds.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

import java.util.Map;

public class LoginContract {
    public static interface Presenter extends Marker {

        void requestLogin(Map<String, String> map);

    }

    public static interface LoginView extends BaseView {

        void onCountdownTick(Object bean);

    }

    public static interface LoginModel extends Releasable {

        void sendLoginRequest(Map<String, String> params, ResponseCallback<Object> callback);
    }

}
