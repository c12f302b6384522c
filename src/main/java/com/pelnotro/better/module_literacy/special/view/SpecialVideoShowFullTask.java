/*
 * Runnable that switches the video detail activity to full-screen view when run, but only if
 * fullScreenEnabled is set at that moment.
 */
package com.pelnotro.better.module_literacy.special.view;

class SpecialVideoShowFullTask implements Runnable {
    final SpecialVideoDetailActivity activity;

    SpecialVideoShowFullTask(SpecialVideoDetailActivity specialVideoDetailActivity) {
        this.activity = specialVideoDetailActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.fullScreenEnabled) {
            this.activity.showFull();
        }
    }
}
