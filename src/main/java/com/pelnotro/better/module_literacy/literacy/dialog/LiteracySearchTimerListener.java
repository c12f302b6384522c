/*
 * Closes the search dialog's Dialog once the countdown started after a finished drawing runs out.
 * Only the finish callback has an effect.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;

class LiteracySearchTimerListener implements CountdownTimer.OnCountdownListener {
    final LiteracySearchWritingDialog dialog;

    LiteracySearchTimerListener(LiteracySearchWritingDialog literacySearchWritingDialog) {
        this.dialog = literacySearchWritingDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        LogUtils.log(dialog.TAG, "时间到了，弹窗关闭");
        // The Dialog field is assigned in createDialog, so the check covers a finish before that
        // has run.
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
