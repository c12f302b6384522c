/*
 * Turns a DataBean request result into view calls: both outcomes first hide the loading indicator,
 * then either deliver the chapter data or report the error code and message.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class DataBeanCallback extends RequestCallback<DataBean> {

    final ReadAloudViewRef presenter;

    DataBeanCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean detailItem) {
        // When getView() returns null the result is dropped and the loading indicator is not
        // cleared.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onChapterDataLoaded(detailItem);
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
