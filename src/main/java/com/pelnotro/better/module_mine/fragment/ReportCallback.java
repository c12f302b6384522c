/*
 * Delivers the report list to ReportPresenter2's view: on both outcomes loading is hidden first,
 * then the list goes to showList or the code and message go to showError; with no view attached
 * the result is dropped.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.List;

class ReportCallback extends ResultCallback<List<DataListBean>> {

    final ReportPresenter2 presenter;

    ReportCallback(ReportPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> dataListBeans) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showList(dataListBeans);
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
