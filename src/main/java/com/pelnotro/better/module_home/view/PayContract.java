/*
 * Defines the three roles of the payment screen. The presenter takes request parameters, the model
 * runs each request with a callback, and the view receives the results. Each of the three
 * operations appears once in every role, under matching names.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class PayContract {

    public interface Presenter extends Marker {
        void requestPrePay(Map<String, String> params);

        void requestAliPay(Map<String, String> params);

        void checkOrderStatus(Map<String, String> params);
    }

    /**
     * Each request has its own result method: onPrePay for the plain pre-pay, onAliPayPrePay for
     * the Alipay pre-pay and onOrderStatus for the status check. The status check's payload stays
     * an untyped Object.
     */
    public interface View2 extends BaseView {
        void onPrePay(DataBean dataBean);
        void onAliPayPrePay(DataBean dataBean);
        void onOrderStatus(Object statusBean);
    }

    /**
     * Its methods report only through the callback, so callers get results asynchronously and
     * never through a return value.
     */
    public interface Model extends Releasable {
        void requestPrePay(Map<String, String> params, RequestCallback<DataBean> callback);
        void requestAliPay(Map<String, String> params, RequestCallback<DataBean> callback);
        void checkOrderStatus(Map<String, String> params, RequestCallback<Object> callback);
    }

}
