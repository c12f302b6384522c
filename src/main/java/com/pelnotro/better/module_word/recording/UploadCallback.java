/*
 * Receives the upload response from RecordPresenter.upload. With a view attached, it hides the
 * loading indicator that upload started. It then passes the DataBean to showResult, or the code
 * and message to showError. With no view attached, nothing happens.
 */
package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

/*
* 上传文件的回调
*
* */
class UploadCallback extends ApiCallback<DataBean> {
    final RecordPresenter presenter;

    UploadCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showResult(data);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, message);
        }

    }
}
