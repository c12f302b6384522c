/*
 * Relays the daily-task report result from finishDailyTask to ReadAloudViewRef's view: success
 * goes to onDailyTaskFinished and errors to onRequestError, each after hideLoading.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.net.callback.ResultCallback;

/**
 * 每日任务上报的结果
 */
class DailyTaskCallback extends ResultCallback<Object> {
    final ReadAloudViewRef presenter;

    DailyTaskCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // With no view attached, both outcomes are dropped without any UI call.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDailyTaskFinished(data);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRequestError(code, message);
        }
    }
}
