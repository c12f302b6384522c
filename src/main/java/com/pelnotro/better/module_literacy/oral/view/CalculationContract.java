/*
 * Groups the three interfaces of the catalog screen: the presenter takes request parameters, the
 * model fetches the catalog and reports through an ApiCallback, and the view receives the
 * resulting DataBean.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class CalculationContract {
    /**
     * 类名          CalculationContract
     *
     * 描述
     *      口算目录MVP模式契约接口
     */


    public interface CatalogPresenter extends Marker {
        void requestCatalog(Map<String, String> params);
    }

    public interface CatalogView extends BaseView {
        void showCatalog(DataBean dataBean);
    }

    public interface CatalogModel extends Releasable {
        /**
         * Results, success or error, arrive only through the callback.
         */
        void fetchCatalog(Map<String, String> params, ApiCallback<DataBean> callback);
    }
}
