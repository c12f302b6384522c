/*
 * Defines the three roles of the modify-user-info flow: a model that sends the request with a
 * callback, a presenter that takes only the map, and a view that receives the result.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.Map;

public class ModifyUserInfoContract {

    //网络请求
    public interface ModifyUserInfoModelApi extends Releasable {
        /**
         * ModifyUserInfoModel implements this by posting the map as JSON to user/modifyUserInfo.
         */
        void modifyUserInfo(Map<String, String> map, HttpCallback<Object> callback);
    }

    //链接通道
    public interface ModifyUserInfoPresenterApi extends Marker {
        void modifyUserInfo(Map<String, String> map);
    }

    //UI变化相应
    public interface ModifyUserInfoViewApi extends BaseView {
        void showModifyResult(Object bean);
    }
}
