/*
 * Contract for the class-purchase payment screen. The presenter asks for an Alipay or WeChat Pay
 * pre-pay and for the order status, and the model performs each as a request. The view receives
 * the pre-pay DataBean, or the raw status, through its matching method.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.Map;

public class PayContract {

    /**
     * ToPayClassActivity reads the order number and QR code URL from the pre-pay DataBean; the
     * status arrives as an untyped Object.
     */
    public interface PayView extends BaseView {

        /**
         * 下发微信预支付返回
         */
        void onWeChatPrePay(DataBean weChatBean);


        /**
         * 下发支付状态
         */
        void onPayStatus(Object status);

        /**
         * 下发支付宝预支付返回
         */
        void onAliPrePay(DataBean aliBean);
    }

    public interface PayPresenter extends Marker {
        /**
         * 请求支付宝支付二维码
         */
        void requestAliPay(Map<String, String> map);

        /**
         * 请求微信支付二维码
         */
        void requestWeChatPay(Map<String, String> map);

        /**
         * 请求订单状态
         */
        void queryOrderStatus(Map<String, String> map);

    }

    /**
     * Both pre-pay calls report a DataBean, while the status query reports a plain Object.
     */
    public interface PayModel extends Releasable {
        /**
         * 申请支付宝预支付，返回支付二维码
         */
        void requestAliPrePay(Map<String, String> map, ApiCallback<DataBean> callback);

        /**
         * 申请微信预支付,返回支付二维码
         */
        void requestWeChatPrePay(Map<String, String> map, ApiCallback<DataBean> callback);

        /**
         * 查询订单状态
         */
        void requestOrderStatus(Map<String, String> map, ApiCallback<Object> callback);

    }
}
