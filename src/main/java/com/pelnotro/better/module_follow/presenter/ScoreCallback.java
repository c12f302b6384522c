/*
 * Receives the result of ScorePresenter.loadScoreDetail and hides the loading it showed before
 * reporting. On success it gives the DataBean to onScoreDetail.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ScoreCallback extends HttpCallback<DataBean> {

    final ScorePresenter presenter;

    ScoreCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean responseBody) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onScoreDetail(responseBody);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // Code 2000 goes to onEmptyDetail with no message; any other code, for example 500,
            // goes to showError with the message.
            if (code == 2000) {
                presenter.getView().onEmptyDetail(code);
            }else{
                presenter.getView().showError(code, msg);
            }
        }
    }
}
