package com.pelnotro.better.module_mine.dialog;

import android.os.Handler;
import android.os.Looper;

/**
 * Blocks for 3 s on the thread that runs it, so it has to run off the main thread; the dismiss
 * callback (UI work) then runs on the main thread. If interrupted, the dismiss callback is skipped.
 */
class ClockInDelayTask implements Runnable {
    final ClockInSuccessDialog clockInDialog;

    ClockInDelayTask(ClockInSuccessDialog clockInDialog) {
        this.clockInDialog = clockInDialog;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (clockInDialog.dismissListener != null) {
                    clockInDialog.dismissListener.onDismiss(clockInDialog.dialog);
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
