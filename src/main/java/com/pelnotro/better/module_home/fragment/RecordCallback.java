/*
 * Completes a last-study record request for the presenter: on success or error it hides the
 * loading state, then passes the result, or the error code and message, to the view.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class RecordCallback extends RequestCallback<Object> {
    final RecordLastStudyPresenter presenter;

    RecordCallback(RecordLastStudyPresenter recordLastStudyPresenter) {
        this.presenter = recordLastStudyPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The view can be detached while the request runs, so with a null view the outcome is
        // dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRecordSuccess(result);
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
