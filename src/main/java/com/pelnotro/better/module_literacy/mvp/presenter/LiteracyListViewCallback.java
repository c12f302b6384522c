/*
 * Dispatches a CoursePresenter response to the list view by its kind tag, after hiding the loading
 * indicator. Errors go to showError the same way for every kind.
 */
package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;
import com.pelnotro.better.module_literacy.mvp.contract.CourseContracts;

/**
 * Hands one of the four list requests' results to the list view; kind says which view method.
 */
class LiteracyListViewCallback<T> extends RequestCallback<T> {
    /**
     * Only WORDS, SEARCH and FEEDBACK are tested in onSuccess. Any other value, LEARNED included,
     * goes to onDataLoaded.
     */
    static final int WORDS = 1;
    static final int SEARCH = 2;
    static final int FEEDBACK = 3;
    static final int LEARNED = 4;

    final LiteracyListPresenter presenter;
    final int kind;

    LiteracyListViewCallback(LiteracyListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(T result) {
        CourseContracts.CoursePlayerView view = presenter.getView();
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (kind == WORDS) {
            // WORDS and SEARCH results must be DataBean, or this cast throws ClassCastException.
            view.onCourseLoaded((DataBean) result);
        } else if (kind == SEARCH) {
            view.showDetail((DataBean) result);
        } else if (kind == FEEDBACK) {
            view.onSubmitted(result);
        } else {
            view.onDataLoaded(result);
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
