/*
 * Relays ReadAloudPresenter's record upload result: success passes the returned DataBean to
 * onRecordUploaded, and failure passes code and message to onEvaluationError rather than to a
 * general error.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

/**
 * 英语口语：录音上传后服务器返回的得分；失败时页面回到空闲状态
 */
class RecordUploadCallback extends ResultCallback<DataBean> {
    final ReadAloudPresenter presenter;

    RecordUploadCallback(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // The loading shown by uploadRecord is hidden on both paths, but only when a view is
        // attached.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRecordUploaded(data);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onEvaluationError(code, message);
        }
    }
}
