/*
 * Delivers the leader-board result to the presenter's view. On success it hides loading and passes
 * the data to showCalendar; on failure it hides loading and passes the code and message to
 * showError.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class PresenterCallback extends HttpCallback<DataBean> {
    final LeaderBoardPresenter presenter;

    PresenterCallback(LeaderBoardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean responseBean) {
        // If the view has detached before the response arrives, the result is dropped and nothing
        // is shown.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showCalendar(responseBean);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, message);
        }
    }
}
