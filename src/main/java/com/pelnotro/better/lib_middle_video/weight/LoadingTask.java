/*
 * Runnable that, when run, calls getStatusBarMode on the BaseTXVideoActivity it was built with and
 * discards the result.
 */
package com.pelnotro.better.lib_middle_video.weight;

class LoadingTask implements Runnable {
    final BaseTXVideoActivity activity;

    LoadingTask(BaseTXVideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        this.activity.getStatusBarMode();
    }
}
