/*
 * Delivers a detail request's outcome to the VipPresenter's view: on success or failure it hides
 * the loading indicator and then shows either the DataBean detail or the error code and message.
 * If the presenter has no view at that moment, the result is dropped.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class BeanDataCallback extends ResultCallback<DataBean> {
    @Override
     public void onSuccess(DataBean bean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showDetail(bean);
        }
    }

    @Override
     public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }


    final VipPresenter presenter;

    BeanDataCallback(VipPresenter p) {
        super();
        presenter = p;
    }
}
