/*
 * Reports the outcome of requestFinishSpecialWords to the special-word screen. It clears the
 * loading state and passes on either the untyped response or the error.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class FinishSpecialWordsPresenterCallback extends ApiCallback<Object> {

    final SpecialWordPresenterImpl presenter;

    FinishSpecialWordsPresenterCallback(SpecialWordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Both branches check the view first, because the response can arrive after the view is
        // gone.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showFinishSpecialWords(result);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // hideLoading precedes showError, matching the order used on success.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(errorCode, errorMsg);
        }
    }
}
