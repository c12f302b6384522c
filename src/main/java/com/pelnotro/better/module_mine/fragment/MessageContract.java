/*
 * Declares the message center contracts: a list view that receives message beans, a presenter that
 * loads them asynchronously from request parameters into an ApiCallback, and a presenter that
 * submits a mobile number change as a string map.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.List;
import java.util.Map;

/**
 * @desc：消息中心
 */
public class MessageContract {

    public interface MessageListView extends BaseView {
        void showMessages(List<DataListBean> messages);
    }

    public interface MessageListPresenter extends Releasable {
        void loadMessages(Map<String, String> params, ApiCallback<List<DataListBean>> callback);
    }

    public interface MobileUpdatePresenter extends Marker {
        void updateMobile(Map<String, String> map);
    }

}
