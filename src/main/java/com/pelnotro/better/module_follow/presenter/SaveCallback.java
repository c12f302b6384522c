/*
 * Receives the result of ScorePresenter.queryScore. Both outcomes hide the loading that queryScore
 * showed. Success then passes the untyped response to onScoreQueried, and failure passes the code
 * and message to showError. With no view attached, nothing happens.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class SaveCallback extends HttpCallback<Object> {

    final ScorePresenter presenter;

    SaveCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseBody) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onScoreQueried(responseBody);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
