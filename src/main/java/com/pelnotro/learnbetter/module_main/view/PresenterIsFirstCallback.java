/*
 * Ends the request started by HomePresenter.loadIsFirstToIndex. On success or error it hides the
 * loading indicator that call showed, then passes the data or the error to the view. When
 * getView() returns null, nothing happens.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class PresenterIsFirstCallback extends ApiCallback<Object> {
    final HomePresenter presenter;

    PresenterIsFirstCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (this.presenter.getView() != null) {
            // hideLoading runs before the result, so the indicator is already gone when the view
            // reacts.
            this.presenter.getView().hideLoading();
            this.presenter.getView().onIsFirstToIndexLoaded(data);
        }

    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(errorCode, errorMessage);
        }
    }
}
