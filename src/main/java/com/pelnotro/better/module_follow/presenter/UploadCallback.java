/*
 * Receives the result of ScorePresenter.submitScore. It passes the response to onScoreSubmitted,
 * or the code and message to showError. It calls no hideLoading, since submitScore shows no
 * loading.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class UploadCallback extends HttpCallback<Object> {

    final ScorePresenter presenter;

    UploadCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseBody) {
        if (presenter.getView() != null) {
            presenter.getView().onScoreSubmitted(responseBody);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
