/*
 * Declares the model, view and presenter contracts for the personal-center screen. The presenter
 * takes request parameters as string maps, the model runs each request and reports through a
 * RequestCallback, and the view receives the result. Each of the three interfaces has nine
 * members, and they line up by name, for example requestClassList, getClassList and showClassList.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class MineContract {
    /**
     * Every model method returns void, so callers get results only through the callback; success
     * types are DataBean, Object or a list of DataListBean.
     */
    public interface MineModel extends Releasable {
        void getMineData(Map<String, String> params, RequestCallback<DataBean> callback);

        void updateAvatar(Map<String, String> params, RequestCallback<Object> callback);

        void getUserAuth(Map<String, String> params, RequestCallback<DataBean> callback);

        void getUserInfo(Map<String, String> params, RequestCallback<DataBean> callback);

        void updateUserInfo(Map<String, String> params, RequestCallback<DataBean> callback);

        void checkSmsCodeBefore(Map<String, String> params, RequestCallback<Object> callback);

        void getClassList(Map<String, String> params, RequestCallback<List<DataListBean>> callback);

        void getBuyList(Map<String, String> params, RequestCallback<List<DataListBean>> callback);

        void submitFeedback(Map<String, String> params, RequestCallback<Object> callback);
    }

    /**
     * Only success payloads have their own methods here; anything else the view offers comes from
     * BaseView.
     */
    public interface MineView extends BaseView {
        void showMineData(DataBean data);

        void onAvatarResult(Object data);

        void showUserAuth(DataBean data);

        void showUserInfo(DataBean data);

        void showEditResult(DataBean data);

        void onUpdateResult(Object data);

        void showClassList(List<DataListBean> list);

        void showBuyList(List<DataListBean> list);

        void onFeedbackResult(Object obj);
    }

    /**
     * Presenter methods take only parameters and return nothing, so any result reaches the screen
     * through the view interface.
     */
    public interface MinePresenter extends Marker {
        void requestMineData(Map<String, String> params);

        void requestAvatarUpdate(Map<String, String> params);

        void requestUserAuth(Map<String, String> params);

        void requestUserInfo(Map<String, String> params);

        void requestEdit(Map<String, String> params);

        void requestUpdate(Map<String, String> params);

        void requestClassList(Map<String, String> params);

        void requestBuyList(Map<String, String> params);

        void requestFeedback(Map<String, String> params);
    }
}
