/*
 * Delivers the album-detail result to the view of SpecialDetailPresenter. On success or error it
 * first hides the loading state that loadAlbumDetail showed, then calls showAlbumDetail or
 * showError.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class DetailPresenterDataCallback extends HttpCallback<DataBean> {
    
    final SpecialDetailPresenter presenter;
    
    DetailPresenterDataCallback(SpecialDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSuccess(DataBean dataBean) {
        // If the view has been detached by the time the result arrives, the result is dropped and
        // hideLoading is not called.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showAlbumDetail(dataBean);
        }
    }
    
    @Override
    public void onError(int errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(errorCode, errorMsg);
        }
    }
    
}
