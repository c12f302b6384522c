/*
 * Countdown callback for ToastDialog that ignores ticks. On finish it dismisses the dialog, logs
 * under the dialog's tag, then cancels the timer and clears the field so the dialog no longer
 * holds it.
 */
package com.cybevia.android.lib_common.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;

class ToastFinishListener implements CountdownTimer.Callback {
    final ToastDialog toastDialog;

    ToastFinishListener(ToastDialog toastdialog) {
        toastDialog = toastdialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        toastDialog.dialog.dismiss();
        LogUtils.logWithTag(toastDialog.TAG, "关闭了dialog");
        if (toastDialog.timer != null) {
            toastDialog.timer.cancel();
            toastDialog.timer = null;
        }
    }
}
