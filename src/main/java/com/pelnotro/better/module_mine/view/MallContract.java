/*
 * Declares the mall-category flow. The presenter's requestCategories takes query parameters, the
 * model's loadCategories performs the request with a DataBean callback, and the view receives the
 * result in onCategoriesLoaded.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class MallContract {
    /**
     * showLoading, hideLoading and showError, which the category callbacks call on this view, come
     * from BaseView.
     */
    public interface MallView extends BaseView {

        /**
         * 分类请求返回
         */
        void onCategoriesLoaded(DataBean dataBean);

    }
    public interface MallPresenter extends Marker {
        /**
         * 请求分类数据
         */
        void requestCategories(Map<String, String> map);
    }
    public interface MallModel extends Releasable {
        /**
         * 请求分类接口
         */
        void loadCategories(Map<String, String> map, ApiCallback<DataBean> callback);

    }
}
