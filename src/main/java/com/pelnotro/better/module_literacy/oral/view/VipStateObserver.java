/*
 * Watches the shared VIP state and, when it becomes 1, schedules a delayed task on the current
 * thread's looper.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.pelnotro.better.module_literacy.oral.livedata.OralVipLiveData;

class VipStateObserver implements Observer<Integer> {
    final OralCalculationListActivity activity;

    VipStateObserver(OralCalculationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer integer) {
        if (integer == 1) {
            // 状态为1时延迟200毫秒弹出权益过期提示，然后重置状态
            new Handler().postDelayed(new DelayedRefreshTask(this), 200);
            // Resetting at once consumes the 1, so the next onChanged sees 0 and does nothing.
            OralVipLiveData.getInstance().reset();
        }
    }
}
