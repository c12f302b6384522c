/*
 * Turns a chapter list response into view updates: on success or error it hides the loading
 * indicator, then shows either the list or the error.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ChapterListPresenterCallback extends ApiCallback<DataBean> {
    final ChapterListPresenterImpl presenter;

    ChapterListPresenterCallback(ChapterListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // The view can be detached before the reply arrives, so each branch checks it and drops
        // the result when it is null.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapterList(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
