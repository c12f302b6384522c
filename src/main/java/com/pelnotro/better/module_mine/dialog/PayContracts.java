/*
 * Contracts for activating user auth: the view receives the success result, the presenter takes
 * the submitted parameters, and the model sends them and reports through an HttpCallback.
 * ActivateAuthPresenter and ActivateAuthModel implement the last two.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class PayContracts {
    public interface AuthView extends BaseView {
        void onAuthSuccess(Object result);
    }

    public interface AuthPresenter extends Marker {
        void submitAuth(Map<String, String> params);
    }

    public interface AuthModel extends Releasable {
        void activateUsersAuth(Map<String, String> params, HttpCallback<Object> callback);
    }
}
