/*
 * Delivers the sentence fetch result to the presenter's view. On success or error it hides
 * loading, then shows the sentences or the error. If the view is null at that moment, the result
 * is dropped.
 */
package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ReadaloudViewCallback extends ApiCallback<DataBean> {
    final ReadaloudPresenterImpl presenter;

    ReadaloudViewCallback(ReadaloudPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showSentences(data);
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
