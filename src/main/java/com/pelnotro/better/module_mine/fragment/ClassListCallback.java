/*
 * Delivers a list request's outcome to the presenter's view. On both success and error it first
 * hides the loading indicator, then passes on either the list or the error code and message.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;

class ClassListCallback extends RequestCallback<List<DataListBean>> {
    final MinePresenterImpl presenter;

    ClassListCallback(MinePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> data) {
        // If no view is attached when the response arrives, the result is dropped without any
        // call.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessages(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
