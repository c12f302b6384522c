package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the Alipay SDK's PayTask (alipaysdk, not served by any registry). The real one hands the order
 * string to the Alipay app, a billing app this build has not: no payment is made, so every order answers unpaid
 * (resultStatus 4000, "订单支付失败") and stays unpaid on the server.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}
