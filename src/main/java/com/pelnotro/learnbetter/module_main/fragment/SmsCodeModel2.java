package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.callback.HttpCallback;
import com.cybevia.android.lib_common.net.request.PostRequest;
import com.cybevia.android.lib_common.http.mode.GsonHelper;

import java.util.Map;

public class SmsCodeModel2 extends BasePresenter implements SmsCodeContract.SmsCodeModelApi {


    @Override
    public void getSmsCode(Map<String, String> map, HttpCallback<DataBean> callback) {
        // Posts the map, serialized by GsonHelper, as the JSON body to user/getSmsCode. The reply
        // is typed as DataBean.
        DatabaseManager.execute(new PostRequest("user/getSmsCode")
                .setJsonBody(GsonHelper.getInstance().toJson(map)))
                .enqueue(new SmsCodeForwardCallback(this, callback));
    }


}
