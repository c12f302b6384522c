package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.PostRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

public class ModifyUserInfoModel extends BasePresenter implements ModifyUserInfoContract.ModifyUserInfoModelApi {


    /**
     * The map is serialized by GsonHelper and sent as the JSON body. The reply goes through
     * ModifyUserInfoForwardCallback.
     */
    @Override
    public void modifyUserInfo(Map<String, String> map, HttpCallback<Object> callback) {
        //发送一个modifyUserInfo 的post请求，链接相对应的Service来完成操作
        DatabaseManager.execute(new PostRequest("user/modifyUserInfo")
                .setJsonBody(GsonHelper.getInstance().toJson(map)))
                .enqueue(new ModifyUserInfoForwardCallback(this, callback));
    }


}
