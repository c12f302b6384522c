/*
 * Delivers a grade query result to the presenter's view. It hides loading, then passes on either
 * the data or the error code and message.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class GradePresenterCallback extends ResponseCallback<DataBean> {
    final GradePresenterImpl presenter;

    GradePresenterCallback(GradePresenterImpl gradePresenterImpl) {
        super();
        this.presenter = gradePresenterImpl;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // If the view is no longer attached, getView returns null and the result is dropped, and
        // loading is not hidden either.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onDataLoaded(dataBean);
        }
    }

    @Override
    public void onError(int i, String str) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(i, str);
        }
    }
}
