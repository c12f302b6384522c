/*
 * Groups the presenter, view and model interfaces for SMS login, SMS registration, sending an SMS
 * code and the pad attribute check. Presenter methods take the request parameters as a plain
 * string map, model methods run the same requests and report through ApiCallback, and view methods
 * receive the results, mostly as DataBean.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class AccountContract {


    public interface AccountPresenter extends Marker {

        void requestSmsLogin(Map<String, String> map);

        void requestSmsRegister(Map<String, String> map);

        void requestSmsCode(Map<String, String> map);

        void requestPadAttribute(Map<String, String> map);

    }

    public interface AccountView extends BaseView {

        void onLoginResult(DataBean bean);

        void onStatusChanged(Object status);

        void onSmsCodeSent(DataBean bean);

        void onPadAttributeResult(DataBean bean);
    }

    public interface AccountModel extends Releasable {

        /**
         * Unlike the other model methods, this one's callback is typed Object rather than
         * DataBean.
         */
        void loginBySmsCode(Map<String, String> params, ApiCallback<Object> callabck);

        void registerBySmsCode(Map<String, String> params, ApiCallback<DataBean> callback);

        void checkPadAttribute(Map<String, String> params, ApiCallback<DataBean> callback);

        void requestSmsCode(Map<String, String> params, ApiCallback<DataBean> callback);

    }
}
