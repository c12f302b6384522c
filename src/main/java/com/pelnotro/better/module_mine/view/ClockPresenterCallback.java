/*
 * Final step of a clock-in submit. It hides the loading indicator shown by
 * ClockPresenterImpl.submitClock and passes the result to onClockConfirmed or the error to
 * showError.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ClockPresenterCallback extends ApiCallback<Object> {
    final ClockPresenterImpl presenter;

    ClockPresenterCallback(ClockPresenterImpl clockPresenterImpl) {
        this.presenter = clockPresenterImpl;
    }

    @Override
    public void onSuccess(Object result) {
        // A null view means no screen is attached, and the response is then ignored.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onClockConfirmed(result);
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
