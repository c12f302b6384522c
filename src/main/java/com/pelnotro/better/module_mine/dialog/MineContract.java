/*
 * Declares the contracts that link a goods screen's presenter, view and order layer: requests are
 * described by string-to-string parameter maps, the order layer reports DataBean results through a
 * ResultCallback, and the view has methods that take those beans for pay info and orders.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.Map;

public class MineContract {

    public interface GoodsPresenterContract extends Marker {
        void loadGoods(Map<String, String> params);
        void loadCourses(Map<String, String> params);
    }


    public interface GoodsView extends BaseView {
        void showPayInfo(DataBean bean);

        void showOrder(DataBean bean);
    }

    public interface OrderPresenterContract extends Releasable {
        void requestOrder(Map<String, String> params, ResultCallback<DataBean> callback);

        void requestPayInfo(Map<String, String> params, ResultCallback<DataBean> callback);
    }

}
