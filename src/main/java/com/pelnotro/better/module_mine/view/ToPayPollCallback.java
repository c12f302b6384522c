/*
 * Drives order-status polling for the payment screen. Each time the timer finishes, it uses the
 * activity's last stored payStatus to decide whether to query again or stop.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_mine.dialog.SuccessDialogHelper;

class ToPayPollCallback implements CountdownTimer.OnCountdownListener {
    final ToPayClassActivity activity;

    ToPayPollCallback(ToPayClassActivity toPayClassActivity) {
        this.activity = toPayClassActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        // Status 1, or the initial -1, sends a new query and restarts the timer, so that reply is
        // checked one cycle later. Any value other than 1, -1 or 6 leaves the timer finished, and
        // polling ends.
        if (activity.payStatus == 1 || activity.payStatus == -1) {
            LogUtils.d(activity.TAG, "还在待支付==>" + this.activity.payStatus);
            activity.queryOrderStatus(activity.orderNo);
            activity.startPolling();
            return;
        }
        // Status 6 cancels the timer and shows the success dialog.
        if (activity.payStatus == 6) {
            activity.stopPolling();
            SuccessDialogHelper.showAndAutoDismiss();
            LogUtils.d(activity.TAG, "购买成功");
        }
    }
}
