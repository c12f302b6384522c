/*
 * Delivers the outcome of a chapter-list request to the screen. Each outcome first clears the
 * loading state that requestChapterList showed. It then shows the list or the error.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ChapterListPresenterCallback extends ApiCallback<DataBean> {

    final ChapterListPresenterImpl presenter;

    ChapterListPresenterCallback(ChapterListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // getView() can be null once the view has gone, and in that case the response is dropped
        // without touching any UI.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapterList(result);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // hideLoading always runs before showError, so an error never appears under a
        // still-visible loading indicator.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(errorCode, errorMsg);
        }
    }
}
