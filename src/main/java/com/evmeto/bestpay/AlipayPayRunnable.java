/*
 * Runs an Alipay payment with the SDK's PayTask. It maps the returned status string to one of the
 * PayConstants result types and posts that as a Message to the given handler, putting the error
 * code and text in the Message data.
 */
package com.evmeto.bestpay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

final class AlipayPayRunnable implements Runnable {

    final Activity activity;
    final String payInfo;
    final PayHost.PayHandler handler;

    AlipayPayRunnable(Activity activity, String payInfo, PayHost.PayHandler handler) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        PayTask task = new PayTask(activity);
        // payV2 blocks until the Alipay flow returns, so run() waits here; the returned map
        // carries resultStatus and memo.
        Map<String, String> result = task.payV2(payInfo, true);
        Message message = Message.obtain();
        String resultStatus = result.get("resultStatus");
        if (resultStatus == null || resultStatus.equals("")) {
            message.what = PayConstants.TYPE_ERROR;
            Bundle bundle = new Bundle();
            bundle.putInt("errCode", 0);
            bundle.putString("errStr", "");
            message.setData(bundle);
        } else if (TextUtils.equals("9000", resultStatus)) {
            message.what = PayConstants.TYPE_SUCCESS;
        } else if (TextUtils.equals("6001", resultStatus)) {
            message.what = PayConstants.TYPE_CANCEL;
        } else {
            message.what = PayConstants.TYPE_ERROR;
            Bundle bundle = new Bundle();
            // For example, status 4000 becomes errCode 4000 with memo as errStr; a non-numeric
            // status throws here and no message is sent.
            bundle.putInt("errCode", Integer.parseInt(resultStatus));
            bundle.putString("errStr", result.get("memo"));
            message.setData(bundle);
        }
        handler.sendMessage(message);
    }

}
