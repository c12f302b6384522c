/*
 * Defines the model, view and presenter contracts for user rights. The model fetches the rights
 * list or updates user info and reports through a RequestCallback, and the view receives each
 * DataBean result.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class UserRightsContract {
    public interface UserRightsModel extends Releasable{
        void getUserRights(Map<String, String> params, RequestCallback<DataBean> callback);

        void updateUserInfo(Map<String, String> params, RequestCallback<DataBean> callback);
    }

    public interface UserRightsView extends BaseView{
        void showUserRights(DataBean data);

        void showUserInfoUpdate(DataBean data);
    }

    /**
     * Presenter calls take only request parameters and return nothing, so results reach the screen
     * only through the view interface.
     */
    public interface UserRightsPresenter extends Marker{
        void requestUserRights(Map<String, String> params);

        void requestUserInfoUpdate(Map<String, String> params);
    }
}
