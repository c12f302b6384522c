/*
 * Finishes SmsCodePresenter.getSmsCode. It hides the loading that call showed and sends the
 * DataBean reply to showSmsCode, or the failure code and message to showError.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

//SmsCodePresenter方法中的model操作
class SmsCodeCallback extends HttpCallback<DataBean> {
    final SmsCodePresenter presenter;

    SmsCodeCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // When getView() returns null, both the reply and the hideLoading call are dropped.
        if (presenter.getView()!=null) {
            presenter.getView().hideLoading();
            presenter.getView().showSmsCode(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView()!=null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }

}
