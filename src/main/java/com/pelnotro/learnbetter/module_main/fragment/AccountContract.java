package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.data.callback.ResponseCallback;

import java.util.Map;

/**
 * Groups the presenter, view and model interfaces for account login. Requests pass their form
 * fields as string maps.
 */
public class AccountContract {


    public interface AccountPresenter extends Marker {

        void requestSmsLogin(Map<String, String> map);

        void requestPasswordLogin(Map<String, String> map);

        void requestCheckRegister(Map<String, String> map);

        void requestQrLogin(Map<String, String> map);

    }

    public interface AccountView extends BaseView {

        void onLoginResult(DataBean bean);

        /**
         * Status comes as a bare Object, so implementations must cast it to whatever type the
         * model delivers.
         */
        void onStatusChanged(Object status);

        void onSmsCodeResult(DataBean bean);

        void onUserInfoResult(DataBean bean);
    }

    public interface AccountModel extends Releasable {

        /**
         * The SMS code result is typed Object, unlike the other model calls, which return
         * DataBean.
         */
        void sendSmsCode(Map<String, String> params, ResponseCallback<Object> callabck);

        void requestUserInfo(Map<String, String> params, ResponseCallback<DataBean> callback);

        void requestAccountStatus(Map<String, String> params, ResponseCallback<DataBean> callback);

        void requestVerify(Map<String, String> params, ResponseCallback<DataBean> callback);

    }
}
