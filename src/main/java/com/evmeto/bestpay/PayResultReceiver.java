/*
 * Dispatches a pay-result broadcast to the stored PayCallback according to its type extra, then
 * drops the callback so each registration reports one result.
 */
package com.evmeto.bestpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信和支付宝支付结果接收类
 */
public class PayResultReceiver extends BroadcastReceiver {

    private PayCallback callback;

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores other actions, and any broadcast that arrives after the callback was cleared or
        // when it was never set.
        if (!PayConstants.ACTION_PAY_RESULT.equals(intent.getAction()) || callback == null) {
            return;
        }
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case PayConstants.TYPE_SUCCESS:
                callback.onSuccess();
                break;
            case PayConstants.TYPE_CANCEL:
                callback.onCancel();
                break;
            case PayConstants.TYPE_ERROR:
                int errCode = intent.getIntExtra("errCode", 0);
                String errStr = intent.getStringExtra("errStr");
                callback.onError(errCode, errStr);
                break;
            default:
                // A missing type extra reads as 0 and lands here as an error with code 0 and empty
                // text.
                callback.onError(0, "");
                break;
        }
        callback = null;
    }

}
