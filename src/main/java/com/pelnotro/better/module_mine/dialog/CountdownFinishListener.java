/*
 * Countdown listener for PayModeChangeDialog that dismisses its success dialog, if one exists,
 * when the countdown ends; tick callbacks are ignored.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;

class CountdownFinishListener implements CountdownTimer.OnCountdownListener {
    final PayModeChangeDialog dialog;

    CountdownFinishListener(PayModeChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        if (dialog.successDialog != null) {
            dialog.successDialog.dismiss();
        }

    }

    @Override
    public void onTick(long l) {
    }
}
