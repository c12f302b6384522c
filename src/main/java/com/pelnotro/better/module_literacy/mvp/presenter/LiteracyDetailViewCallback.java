/*
 * Delivers a ReadPresenter response to the detail view, choosing showList or onResult by the flag
 * fixed at construction. Errors go to showError. When getView() returns null, nothing happens.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;

/**
 * Hands the word detail (list) or the study record result to the detail view.
 */
class LiteracyDetailViewCallback<T> extends RequestCallback<T> {
    final LiteracyDetailPresenter presenter;
    final boolean list;

    LiteracyDetailViewCallback(LiteracyDetailPresenter presenter, boolean list) {
        this.presenter = presenter;
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(T result) {
        if (presenter.getView() == null) {
            return;
        }
        if (list) {
            // The unchecked cast is checked at run time only against List. A result that is not a
            // list, with list set to true, throws ClassCastException here.
            presenter.getView().showList((List<DataListBean>) result);
        } else {
            presenter.getView().onResult(result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
