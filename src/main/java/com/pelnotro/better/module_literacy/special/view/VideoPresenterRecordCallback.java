/*
 * Delivers the record-submission result to the view of SpecialAlbumPresenter. It first hides the
 * loading state that submitRecord showed, then calls showRecordResult on success or showError on
 * failure.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class VideoPresenterRecordCallback extends HttpCallback<Object> {
    
    final SpecialAlbumPresenter presenter;
    
    VideoPresenterRecordCallback(SpecialAlbumPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSuccess(Object result) {
        // A detached view means the result is dropped without any view call.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showRecordResult(result);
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
