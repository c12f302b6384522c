/*
 * Routes a study-list response to the CoursePresenter's view. On success it hides loading and
 * passes the list to showStudyList; on failure it hides loading and shows the error code and
 * message. When getView() returns null, neither path does anything.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.List;

class CourseListCallback extends ResultCallback<List<DataListBean>> {
    @Override
     public void onSuccess(List<DataListBean> dataList) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            ((StudyContract.View2) presenter.getView()).showStudyList(dataList);
        }
    }

    @Override
     public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }


    final CoursePresenter presenter;

    CourseListCallback(CoursePresenter p) {
        super();
        presenter = p;
    }
}
