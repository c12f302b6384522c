/*
 * Delivers the daily task response to the presenter's view. On success it hides loading and shows
 * the bean; on error it hides loading and shows the code and message.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class DailyTaskResultCallback extends RequestCallback<DataBean> {
    final DailyTaskPresenterImpl presenter;

    DailyTaskResultCallback(DailyTaskPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean fileResult) {
        // The view is fetched again at response time; with no view attached the result is dropped
        // and the loading state is left untouched.
        if(this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showDailyTaskList(fileResult);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if(this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showError(code, msg);
        }
    }
}
