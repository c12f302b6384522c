package com.cybevia.android.lib_common.utils;

import android.os.CountDownTimer;

/**
 * 倒计时: counts down totalTime ms in steps of interval ms and reports each tick and the end to
 * the listener. The listener types below are one contract under the names the screens use.
 */
public class CountdownTimer {
    private long totalTime = 60_000L;
    private long interval = 1000L;
    private Listener listener;
    private CountDownTimer timer;
    private long remaining = -1;

    public interface Listener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public interface Callback extends Listener {
    }

    public interface CountdownListener extends Listener {
    }

    public interface OnCountdownListener extends Listener {
    }

    public interface OnCountDownListener extends Listener {
    }

    public interface TimerListener extends Listener {
    }

    public CountdownTimer setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        return this;
    }

    public CountdownTimer setMillisInFuture(long millisInFuture) {
        return setTotalTime(millisInFuture);
    }

    public CountdownTimer setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public CountdownTimer setCountDownInterval(long interval) {
        return setInterval(interval);
    }

    public CountdownTimer setCountdownInterval(long interval) {
        return setInterval(interval);
    }

    public CountdownTimer setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public CountdownTimer setCallback(Listener listener) {
        return setListener(listener);
    }

    public CountdownTimer setOnCountDownListener(Listener listener) {
        return setListener(listener);
    }

    public CountdownTimer setOnCountdownListener(Listener listener) {
        return setListener(listener);
    }

    public CountdownTimer setCountdownListener(Listener listener) {
        return setListener(listener);
    }

    /** Starts from the full time, or from where pause() stopped. */
    public void start() {
        long time = remaining > 0 && timer == null ? remaining : totalTime;
        cancelTimer();
        remaining = -1;
        timer = new CountDownTimer(time, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                remaining = -1;
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void pause() {
        cancelTimer();
    }

    /** Goes on from where pause() stopped. */
    public void resume() {
        start();
    }

    /** Stops without calling onFinish; the next start() begins from the full time. */
    public void cancel() {
        cancelTimer();
        remaining = -1;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
