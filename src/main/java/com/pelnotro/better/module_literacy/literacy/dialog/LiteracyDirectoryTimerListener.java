/*
 * Closes the directory dialog's Dialog when its countdown ends. Ticks are ignored, so only the end
 * of the countdown has an effect.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;

class LiteracyDirectoryTimerListener implements CountdownTimer.OnCountdownListener {
    final LiteracyDirectoryHandWritingDialog dialog;

    LiteracyDirectoryTimerListener(LiteracyDirectoryHandWritingDialog literacyDirectoryHandWritingDialog) {
        this.dialog = literacyDirectoryHandWritingDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        LogUtils.log("LiteracyDirectoryDialog", "时间到了，弹窗关闭");
        // The Dialog field may be null here, and the check then skips dismissal instead of
        // throwing a NullPointerException.
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
