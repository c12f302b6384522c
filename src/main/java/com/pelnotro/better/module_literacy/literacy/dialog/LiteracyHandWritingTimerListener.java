/*
 * Dismisses the handwriting dialog's Dialog when its countdown finishes. The per-tick callback
 * does nothing.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;

class LiteracyHandWritingTimerListener implements CountdownTimer.OnCountdownListener {
    final LiteracyHandWritingDialog dialog;

    LiteracyHandWritingTimerListener(LiteracyHandWritingDialog literacyHandWritingDialog) {
        this.dialog = literacyHandWritingDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        LogUtils.log("LiteracyHandWritingDialog", "时间到了，弹窗关闭");
        // Null check so a finish before the Dialog field is set does nothing instead of failing.
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
