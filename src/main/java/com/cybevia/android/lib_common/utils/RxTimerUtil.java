package com.cybevia.android.lib_common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 循环定时器: every intervalMs, on the main thread, onTick() while shouldContinue() says so;
 * onFinish() once it says no. Dispose the result to stop early.
 */
public class RxTimerUtil {
    private RxTimerUtil() {
    }

    public interface IntervalCallback {
        Boolean shouldContinue() throws Exception;

        void onTick();

        void onFinish();

        void onError(Throwable throwable);
    }

    public static Disposable interval(long intervalMs, final IntervalCallback callback) {
        return Observable.interval(intervalMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(tick -> callback.shouldContinue())
                .subscribe(tick -> callback.onTick(), callback::onError, callback::onFinish);
    }
}
