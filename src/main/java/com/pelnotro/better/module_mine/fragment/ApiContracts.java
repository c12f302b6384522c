/*
 * Contracts for the expiring-rights screen. The model fetches rights for a parameter map and
 * answers through a ResultCallback. The presenter is asked to load them. The view receives the
 * resulting DataBean through showUserData.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;

import java.util.Map;

public class ApiContracts {

    public interface ExpireRightsView extends BaseView {
        void showUserData(DataBean dataBean);
    }

    public interface ExpireRightsModel extends Releasable {
        void fetchExpireRights(Map<String, String> params, com.cybevia.android.lib_common.net.callback.ResultCallback<DataBean> callback);
    }

    public interface ExpireRightsPresenter extends Marker {
        void loadExpireRights(Map<String, String> params);
    }
}
