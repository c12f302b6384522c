/*
 * Final receiver for the record-last-study-chapter request. On either outcome it ends the view's
 * loading state, then passes the data, or the error code and message, to the view.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ChapterRecordCallback extends HttpCallback<Object> {
    final ChapterRecordPresenterImpl presenter;

    ChapterRecordCallback(ChapterRecordPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // Skipped when getView() returns null, so a reply that arrives with no view attached is
        // dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showResult(data);
        }

    }

    @Override
    public void onError(int errorCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(errorCode, msg);
        }

    }
}
