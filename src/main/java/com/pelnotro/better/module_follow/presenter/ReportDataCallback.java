/*
 * HTTP callback owned by a FollowPresenterImpl for report data. Both success and failure hide
 * loading first. The DataBean then goes to onReportLoaded, or the code and message to showError.
 * With no view attached, nothing happens.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ReportDataCallback extends HttpCallback<DataBean> {

    final FollowPresenterImpl presenter;

    ReportDataCallback(FollowPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean responseBody) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onReportLoaded(responseBody);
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
