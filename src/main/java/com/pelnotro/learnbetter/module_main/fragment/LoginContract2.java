/*
 * Groups the three roles of a login screen. The view receives the result object, the presenter
 * takes the request parameters, and the model sends those parameters and reports back through an
 * ApiCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class LoginContract2 {
    public interface LoginViewContract extends BaseView {
        void onResult(Object object);
    }

    public interface LoginPresenterContract extends Marker {
        void login(Map<String, String> map);
    }

    public interface LoginModelContract extends Releasable {
        void login(Map<String, String> map, ApiCallback<Object> callback);
    }
}
