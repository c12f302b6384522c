/*
 * Reacts to the end of a countdown on LearningRightBuyActivity by reading its payStatus. A pending
 * status queries the order again and restarts polling, while status 6 stops the timer and shows a
 * purchase-success toast.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;

class BuyCountdownListener implements CountdownTimer.Listener {
    final LearningRightBuyActivity activity;

    BuyCountdownListener(LearningRightBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // A status of 1 or -1 counts as still waiting for payment. Any value other than 1, -1 and
        // 6 does nothing when the countdown ends.
        if (activity.payStatus == 1.0 || activity.payStatus == -1.0) {
            LogUtils.log(((BaseActivity) activity).TAG, "还在待支付==>" + activity.payStatus);
            activity.checkOrderStatus(activity.orderNo);
            activity.startPolling();
        } else if (activity.payStatus == 6.0) { //支付成功
            activity.stopTimer();
            LogUtils.log(((BaseActivity) activity).TAG, "购买成功");

            ToastUtil.show(activity.context, "购买成功");
        }
    }

    /**
     * Ticks are ignored; only the end of a countdown triggers any work.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

}
