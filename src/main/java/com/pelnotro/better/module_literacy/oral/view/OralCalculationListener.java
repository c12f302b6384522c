/*
 * Handles the two buttons of the oral-calculation back dialog for the details activity. Confirming
 * dismisses the dialog, empties the activity's list and closes the activity. Cancelling dismisses
 * it and restarts timing from the elapsed time saved in preferences.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog;

class OralCalculationListener implements OralCalculationDialog.OralDialogListener {
    final OralCalculationDetailsActivity activity;

    OralCalculationListener(OralCalculationDetailsActivity oralCalculationDetailsActivity) {
        this.activity = oralCalculationDetailsActivity;
    }

    @Override // com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog.OralDialogListener
    public void onConfirm() {
        OralCalculationDetailsActivity oralCalculationDetailsActivity = this.activity;
        oralCalculationDetailsActivity.backDialog.dismiss();
        if (oralCalculationDetailsActivity.list != null) {
            oralCalculationDetailsActivity.list.clear();
        }
        oralCalculationDetailsActivity.finish();
    }

    @Override // com.pelnotro.better.module_literacy.oral.dialog.OralCalculationDialog.OralDialogListener
    public void onCancel() {
        OralCalculationDetailsActivity oralCalculationDetailsActivity = this.activity;
        oralCalculationDetailsActivity.backDialog.dismiss();
        // A missing "totalCurrentTime" entry reads as -1 and is treated as zero. For example, a
        // stored 45 sets totalTime to 45, and an absent entry sets it to 0.
        int savedTime = new SharedPrefs(oralCalculationDetailsActivity.context, "oralCalculation").getInt("totalCurrentTime", -1);
        if (savedTime == -1) {
            oralCalculationDetailsActivity.totalTime = 0;
        } else {
            oralCalculationDetailsActivity.totalTime = savedTime;
        }
        // An existing countdown is resumed rather than replaced; a new one is started only when
        // none exists yet.
        if (oralCalculationDetailsActivity.countdownTimer != null) {
            oralCalculationDetailsActivity.countdownTimer.resume();
        } else {
            oralCalculationDetailsActivity.startCountdown();
        }
        // Clears the pause flag before the timer task restarts, so the restarted task sees the
        // activity as running.
        oralCalculationDetailsActivity.isPause = false;
        oralCalculationDetailsActivity.startTimerTask();
    }
}
