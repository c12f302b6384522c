/*
 * Counts elapsed time for a practice session: each tick adds one to the activity's totalTime while
 * completeData is false, and when the loop finishes it disposes the activity's timerDisposable.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.utils.RxTimerUtil;

class DetailsLoopCallback implements RxTimerUtil.IntervalCallback {

    final OralCalculationDetailsActivity activity;

    DetailsLoopCallback(OralCalculationDetailsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public Boolean shouldContinue() throws Exception {
        // The loop keeps ticking until completeData is set.
        return !this.activity.completeData;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick() {
        OralCalculationDetailsActivity mainActivity = this.activity;
        // getTitleData resets totalTime from lastTotalTime before restarting this loop, so
        // counting resumes rather than starting over.
        mainActivity.totalTime = mainActivity.totalTime + 1;
    }

    @Override
    public void onFinish() {
        this.activity.timerDisposable.dispose();
    }

    @Override
    public void onError(Throwable th) {
    }
}
