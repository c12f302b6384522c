/*
 * Each run posts the manager's updateTask through the MainLooper instance, and does nothing while
 * no task is set.
 */
package com.music;

class TimerTaskRunnable implements Runnable {
    final TimerTaskManager manager;

    TimerTaskRunnable(TimerTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (manager.updateTask != null) {
            com.lzx.basecode.MainLooper.getInstance().post(manager.updateTask);
        }
    }
}
