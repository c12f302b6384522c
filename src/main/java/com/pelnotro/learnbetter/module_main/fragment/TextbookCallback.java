/*
 * Completes TextbookPresenter.initTextbook. It hides the loading that call showed, then passes the
 * reply to showTextbookInit or the code and message to showError.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

//TextbookPresenter方法中的model操作
class TextbookCallback extends HttpCallback<Object> {
    final TextbookPresenter presenter;

    TextbookCallback(TextbookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Nothing runs without a view, so hideLoading is also skipped when getView() returns null.
        if (presenter.getView()!=null) {
            presenter.getView().hideLoading();
            presenter.getView().showTextbookInit(result);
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
