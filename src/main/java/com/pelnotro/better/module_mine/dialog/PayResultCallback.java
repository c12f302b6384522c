/*
 * Receives the outcome of the Alipay payment started by PayModeChangeDialog.startAliPay. Success
 * repeats the dialog's success path: it shows the success dialog, dismisses the pay window and
 * starts the 3 s countdown. An error is only logged, and a cancel shows a toast.
 */
package com.pelnotro.better.module_mine.dialog;

import com.evmeto.bestpay.PayCallback;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;

class PayResultCallback implements PayCallback {
    final PayModeChangeDialog dialog;

    PayResultCallback(PayModeChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(int errorCode, String msg) {
        LogUtils.log(this.dialog.TAG, "支付错误:==>" + errorCode + "errStr===>" + msg);
    }

    @Override
    public void onSuccess() {
        LogUtils.log(this.dialog.TAG, "支付宝支付成功");
        this.dialog.successDialog.show();
        this.dialog.payDialog.dismiss();
        this.dialog.startCountdown();
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(this.dialog.mContext, "支付取消");
    }
}
