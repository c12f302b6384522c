/*
 * Delivers the send-code result to the RegisterPresenter's view. It hides loading, then calls
 * onSmsCodeSent with the bean or showError with the code and message. When getView returns null,
 * the result is dropped.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class SmsCodeSentCallback extends ApiCallback<DataBean> {
    final RegisterPresenter presenter;

    SmsCodeSentCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onSmsCodeSent(dataBean);
        }
    }

    @Override
    public void onError(int i, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(i, msg);
        }
    }
}
