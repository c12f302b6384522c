/*
 * Broadcast action and result codes shared by the WeChat, Alipay and receiver paths.
 */
package com.evmeto.bestpay;

class PayConstants {
    final static String ACTION_PAY_RESULT = "com.evmeto.bestpay.pay.result";

    final static int TYPE_SUCCESS = 1;
    final static int TYPE_ERROR = 2;
    final static int TYPE_CANCEL = 3;
}
