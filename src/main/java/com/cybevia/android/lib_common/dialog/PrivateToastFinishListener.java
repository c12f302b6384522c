/*
 * When the countdown finishes, dismisses the PrivateToastDialog's dialog and logs it. Ticks are
 * ignored.
 */
package com.cybevia.android.lib_common.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;

class PrivateToastFinishListener implements CountdownTimer.CountdownListener {
    final PrivateToastDialog dialog;

    PrivateToastFinishListener(PrivateToastDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        dialog.dialog.dismiss();
        LogUtils.debug(dialog.TAG, "关闭了dialog");
        // Cancels the timer and sets the field to null, so later null checks see it as gone.
        if (dialog.countdownTimer != null) {
            dialog.countdownTimer.cancel();
            dialog.countdownTimer = null;
        }
    }
}
