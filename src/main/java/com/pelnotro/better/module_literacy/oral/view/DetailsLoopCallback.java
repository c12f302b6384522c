package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.utils.LoopUtils;

class DetailsLoopCallback implements LoopUtils.LoopCallback {

    final OralCalculationDetailsActivity activity;

    DetailsLoopCallback(OralCalculationDetailsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public Boolean isRunning() throws Exception {
        // The loop keeps ticking until dataComplete is set.
        return !this.activity.dataComplete;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick() {
        OralCalculationDetailsActivity mainActivity = this.activity;
        // totalTime grows by one per tick; countdown timeouts and getTitleData also write to it.
        mainActivity.totalTime = mainActivity.totalTime + 1;
    }

    @Override
    public void onFinish() {
        // When the loop ends, the shared timer subscription is disposed as well.
        this.activity.timerDisposable.dispose();
    }

    @Override
    public void onError(Throwable th) {
    }
}
