/*
 * Declares the pieces of a list screen: a view that displays DataListBean items, a presenter
 * action that loads one page from string parameters, and a Releasable lower layer that returns
 * such a list through a ResultCallback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * 展示列表
 */
public class ListContract {

    public interface ListView extends BaseView {
        void showList(List<DataListBean> list);
    }

    public interface ListPresenterActions extends Marker {
        void loadListPage(Map<String, String> params);
    }

    public interface ListPresenterContract extends Releasable {
        void requestList(Map<String, String> params, ResultCallback<List<DataListBean>> callback);
    }

}
