/*
 * Receives the result of ScorePresenter.loadScoreList. Both outcomes hide the loading that
 * loadScoreList showed. Success then gives the DataBean to onScoreList, and failure gives the code
 * and message to showError. With no view attached, nothing happens.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ScoreDataCallback extends HttpCallback<DataBean> {

    final ScorePresenter presenter;

    ScoreDataCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean responseBody) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onScoreList(responseBody);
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
