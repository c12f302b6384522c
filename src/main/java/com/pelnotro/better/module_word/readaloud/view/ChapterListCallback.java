/*
 * Delivers the chapter-list result to ChapterListView: success sends the DataBean to
 * showChapterList and failure sends the code and message to showError, and both paths hide the
 * loading indicator that loadChapterList showed.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ChapterListCallback extends RequestCallback<DataBean> {

    final ChapterListPresenterImpl presenter;

    ChapterListCallback(ChapterListPresenterImpl presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(DataBean detailItem) {
        // When getView() returns null the result is dropped without any UI call.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapterList(detailItem);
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
