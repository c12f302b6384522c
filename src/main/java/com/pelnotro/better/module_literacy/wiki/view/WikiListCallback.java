/*
 * Relays the wiki list response to the presenter's view. On success or error it first hides the
 * loading indicator and then shows the list or the error code and message. When the presenter no
 * longer has a view, both outcomes are dropped.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class WikiListCallback extends RequestCallback<DataBean> {
    final WikiPresenterImpl presenter;

    WikiListCallback(WikiPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showWikiList(data);
        }
    }

    @Override
    public void onError(int error, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(error, msg);
        }
    }
}
