/*
 * Runs a periodic progress tick on one background scheduler thread. start() cancels any previous
 * schedule and then schedules a TimerTaskRunnable for this manager, first after 100 ms and then
 * every 100 ms. stop() cancels that schedule but keeps the thread. release() also shuts down the
 * executor, after which start() does nothing. It runs on its own when the bound lifecycle reaches
 * ON_DESTROY.
 */
package com.music;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定时器管理类
 */
public class TimerTaskManager implements LifecycleObserver {

    private static final long INITIAL_DELAY_MS = 100;

    private static final long PERIOD_MS = 100;

    private ScheduledExecutorService mExecutorService;
    private ScheduledFuture mScheduledFuture;
    Runnable updateTask;

    public TimerTaskManager() {
        mExecutorService = Executors.newSingleThreadScheduledExecutor();
        mScheduledFuture = null;
        updateTask = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        release();
    }


    public void start() {
        // Cancelling first means repeated start() calls leave only one schedule running.
        stop();
        // Once release() has shut the executor down, start() schedules nothing.
        if (!mExecutorService.isShutdown()) {
            mScheduledFuture = mExecutorService.scheduleAtFixedRate(new TimerTaskRunnable(this),
                    INITIAL_DELAY_MS, PERIOD_MS, TimeUnit.MILLISECONDS);
        }
    }

    public void stop() {
        if (mScheduledFuture != null) {
            // cancel(false) lets a tick that is already running finish.
            mScheduledFuture.cancel(false);
        }
    }

    public void setUpdateTask(Runnable updateTask) {
        this.updateTask = updateTask;
    }

    public void release() {
        stop();
        mExecutorService.shutdown();
        // Clears every pending callback and message posted through MainLooper.
        com.lzx.basecode.MainLooper.getInstance().removeCallbacksAndMessages(null);
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            // Removing before adding keeps a repeated bind from registering this observer twice.
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        }
    }
}
