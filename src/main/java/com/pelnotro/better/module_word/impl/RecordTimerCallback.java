/*
 * Handles each tick of the interval timer that WordPresenter.startRecording starts. Every tick
 * raises the presenter's shared elapsed count, reports it, and disposes the timer once the count
 * reaches the limit for the given seconds. The timer keeps going only while the presenter's
 * recorder is non-null, which stopRecording clears.
 */
package com.pelnotro.better.module_word.impl;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.utils.RxTimerUtil;
import com.zlw.main.recorderlib.recorder.RecorderCallback;

class RecordTimerCallback implements RxTimerUtil.IntervalCallback {
    final WordPresenter owner;
    final RecorderCallback callback;
    final int seconds;
    final long intervalMs;

    RecordTimerCallback(WordPresenter owner, RecorderCallback callback, int seconds, long intervalMs) {
        this.owner = owner;
        this.callback = callback;
        this.seconds = seconds;
        this.intervalMs = intervalMs;
    }

    @Override
    public Boolean shouldContinue() throws Exception {
        // Once stopRecording sets recorder to null, this returns false and ticking ends.
        return this.owner.recorder != null;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick() {
        // elapsed counts ticks, not seconds, and onProgress receives that tick count.
        ++this.owner.elapsed;
        this.callback.onProgress(this.owner.elapsed);
        // The limit is seconds times ticks per second, using integer division. For 60 seconds at
        // 100 ms, 1000/100 = 10, so the limit is 600 ticks. At 300 ms the division gives 3, so it
        // ends after 180 ticks, about 54 s. Above 1000 ms the limit is 0, so the first tick ends
        // it, and at 0 ms the division throws.
        if (this.owner.elapsed >= this.seconds * (1000L / this.intervalMs)) {
            this.callback.onTimeUp(this.seconds);
            // Only the timer is disposed; the recording itself keeps running until stopRecording.
            this.owner.timer.dispose();
        }

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
