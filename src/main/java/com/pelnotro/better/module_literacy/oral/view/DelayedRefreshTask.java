package com.pelnotro.better.module_literacy.oral.view;

/**
 * Runnable that shows the rights-expired dialog on the observer's activity when it is run.
 */
class DelayedRefreshTask implements Runnable {
    final VipStateObserver owner;

    DelayedRefreshTask(VipStateObserver vipStateObserver) {
        this.owner = vipStateObserver;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.showVipExpiredDialog();
    }
}
