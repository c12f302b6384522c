/*
 * Relays an untyped result from a StudyPresenter request to its view. Success hides loading and
 * passes the raw object to onUpdateResult. Failure hides loading and reports through showError.
 * Nothing happens without a view.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.net.callback.RequestCallback;

class ObjectCallback extends RequestCallback<Object> {
    final StudyPresenter presenter;

    ObjectCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onUpdateResult(o);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(i, s);
        }
    }
}
