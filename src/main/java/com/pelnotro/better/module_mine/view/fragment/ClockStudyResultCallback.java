/*
 * Delivers the clock study response to the presenter's view. On success it hides loading and shows
 * the list; on error it hides loading and shows the code and message.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;

class ClockStudyResultCallback extends RequestCallback<List<DataListBean>> {
    final ClockStudyPresenterImpl presenter;

    ClockStudyResultCallback(ClockStudyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> fileResult) {
        // The view is fetched again at response time, because it may have detached since the
        // request began; with no view the result is dropped and nothing is hidden.
        if(this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showClockStudyList(fileResult);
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
