/*
 * Relays a class-list response to the StudyPresenter's view. Success hides loading and shows the
 * list with showClassList. Failure hides loading and reports the code and message through
 * showError.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.List;

class CourseListCallback2 extends RequestCallback<List<DataListBean>> {
    final StudyPresenter presenter;

    CourseListCallback2(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> list) {
        // When getView returns null, the response is dropped, and so is the hideLoading call.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showClassList(list);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(i, s);
        }
    }
}
