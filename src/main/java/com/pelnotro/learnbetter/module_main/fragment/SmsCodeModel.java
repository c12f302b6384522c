/*
 * Sends the four requests of the SMS account flow through HttpManager. The login, register and
 * send-code requests serialize the parameter map into a JSON body for their user paths. The pad
 * attribute check sends the map as form parameters to home/checkPadAttribute instead. Each request
 * wraps the caller's callback in a relay class that passes the outcome on to that callback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseModel;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.callback.ApiCallback;
import com.cybevia.android.lib_common.net.request.FormRequest;
import com.cybevia.android.lib_common.net.request.JsonRequest;

import java.util.Map;

public class SmsCodeModel extends BaseModel implements AccountContract.AccountModel{

    @Override
    public void loginBySmsCode(Map<String, String> map, ApiCallback<Object> callback) {
        HttpManager.request(new JsonRequest("user/smsCodeLogin")
                .setJsonBody(GsonHelper.getGson().toJson(map))).execute(new SmsLoginCallback(this, callback));
    }

    @Override
    public void registerBySmsCode(Map<String, String> map, ApiCallback<DataBean> callback) {
        HttpManager.request(new JsonRequest("user/smsCodeRegister")
                .setJsonBody(GsonHelper.getGson().toJson(map))).execute(new ForwardingDataBeanCallback(this, callback));
    }

    @Override
    public void checkPadAttribute(Map<String, String> map, ApiCallback<DataBean> callback) {
        // A form request: each map entry becomes a parameter, e.g. deviceId with its value, rather
        // than a field in a JSON body.
        HttpManager.request(new FormRequest("home/checkPadAttribute")).params(map).execute(new SmsCodeDataCallback(this, callback));
    }

    @Override
    public void requestSmsCode(Map<String, String> map, ApiCallback<DataBean> callback) {
        HttpManager.request(new JsonRequest("user/getSmsCode")
                .setJsonBody(GsonHelper.getGson().toJson(map))).execute(new DataBeanCallback2(this, callback));
    }
}
