/*
 * Serves both the daily-task report and the chapter save; closeAfter, fixed at construction,
 * chooses between onExtraEvent and onCloseRequested on success.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.net.callback.ResultCallback;

/**
 * 英语口语：每日任务上报和章节练习记录的结果；章节记录保存后（成功或失败）页面关闭
 */
class SpokenTaskCallback extends ResultCallback<Object> {
    final ReadAloudPresenter presenter;
    final boolean closeAfter;

    SpokenTaskCallback(ReadAloudPresenter presenter, boolean closeAfter) {
        this.presenter = presenter;
        this.closeAfter = closeAfter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        if (closeAfter) presenter.getView().onCloseRequested(data);
        else presenter.getView().onExtraEvent(data);
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        presenter.getView().showError(code, message);
        // With closeAfter set, a failure still closes the page after showing the error and passes
        // null as data; for the daily task, a failure only shows the error.
        if (closeAfter) presenter.getView().onCloseRequested(null);
    }
}
