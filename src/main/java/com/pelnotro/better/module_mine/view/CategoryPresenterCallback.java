/*
 * Presenter-side end of the category request. It closes the loading indicator opened by
 * MallPresenterImpl.requestCategories, then delivers the loaded data or the error to the mall
 * view.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class CategoryPresenterCallback extends ApiCallback<DataBean> {
    final MallPresenterImpl presenter;

    CategoryPresenterCallback(MallPresenterImpl mallPresenterImpl) {
        this.presenter = mallPresenterImpl;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // Without an attached view the response is dropped, so no loading or error UI is touched.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onCategoriesLoaded(dataBean);
        }
    }

    @Override
    public void onError(int i, String string) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(i, string);
        }
    }
}
