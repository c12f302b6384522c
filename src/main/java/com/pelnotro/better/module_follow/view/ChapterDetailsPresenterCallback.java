/*
 * Delivers the chapter detail reply for ChapterDetailsPresenterImpl to the presenter's current
 * view, hiding the loading indicator on both success and error.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class ChapterDetailsPresenterCallback extends ResultCallback<DataBean> {
    final ChapterDetailsPresenterImpl presenter;

    ChapterDetailsPresenterCallback(ChapterDetailsPresenterImpl chapterDetailsPresenterImpl) {
        this.presenter = chapterDetailsPresenterImpl;
    }

    @Override
    public void onSuccess(DataBean courseList) {
        // The view is fetched when the reply arrives; with no view attached, the result is dropped
        // and loading is not hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapterDetail(courseList);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(errorCode, errorMessage);
        }
    }
}
