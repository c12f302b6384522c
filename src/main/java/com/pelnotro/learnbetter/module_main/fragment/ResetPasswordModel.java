/*
 * Issues the reset-password POST to user/resetPwd. The class keeps no fields, so each call builds
 * its own request and its own forwarding callback, and separate calls share no state in this
 * class.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.PostRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

/**
 * ResetPasswordPresenter creates one instance of this class and holds it in its model field.
 */
public class ResetPasswordModel extends BasePresenter implements ResetPasswordContract.ResetPasswordModelApi {


    /**
     * Posts the map, serialized by GsonHelper, as the JSON body. The callback receives the reply
     * through ResetPasswordForwardCallback.
     */
    @Override
    public void resetPassword(Map<String, String> map, HttpCallback<Object> callback) {
        //发送一个resetPwd的post请求，链接相对应的Service来完成操作
        DatabaseManager.execute(new PostRequest("user/resetPwd")
                .setJsonBody(GsonHelper.getInstance().toJson(map)))
                .enqueue(new ResetPasswordForwardCallback(this, callback));
    }


}
