/*
 * Delivers a finished book detail request to the presenter's view. On success it hides the loading
 * state and shows the detail; on failure it hides loading and shows the error code and message. If
 * no view is attached by then, the result is dropped.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class BookDetailPresenterCallback extends ResponseCallback<DataBean> {
    final BookDetailPresenterImpl presenter;

    BookDetailPresenterCallback(BookDetailPresenterImpl bookDetailPresenterImpl) {
        this.presenter = bookDetailPresenterImpl;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showBookDetail(dataBean);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(i, str);
        }
    }
}
