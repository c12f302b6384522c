/*
 * Relays the result of uploadRecordFile to ReadAloudViewRef's view: success goes to
 * onRecordFileUploaded and failure to onRequestError, each after hideLoading, although
 * uploadRecordFile itself shows no loading.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

/**
 * 上传录音文件的结果
 */
class RecordFileCallback extends ResultCallback<DataBean> {
    final ReadAloudViewRef presenter;

    RecordFileCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // A missing view drops the result without any UI call.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRecordFileUploaded(data);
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
