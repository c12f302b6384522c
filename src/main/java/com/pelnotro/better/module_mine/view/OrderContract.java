/*
 * Declares three order requests: the order list, an order detail and an order summary. Presenter
 * methods take parameter maps, model methods add a result callback, and the view has one result
 * method per request.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class OrderContract {

    public interface OrderPresenter extends Marker {
        void fetchOrders(Map<String, String> map);

        void fetchOrderDetail(Map<String, String> map);

        void fetchOrderSummary(Map<String, String> map);
    }

    /**
     * Only the detail request is typed as DataBean; list and summary results arrive as plain
     * Object, and the receiver must cast them.
     */
    public interface OrderModel extends Releasable {
        void requestOrders(Map<String, String> map, ApiCallback<Object> callback);

        void requestOrderDetail(Map<String, String> map, ApiCallback<DataBean> callback);

        void requestOrderSummary(Map<String, String> map, ApiCallback<Object> callback);
    }

    public interface OrderView extends BaseView {
        void onOrdersLoaded(Object result);

        void onOrderDetailLoaded(DataBean detail);

        void onOrderSummaryLoaded(Object result);
    }
}
