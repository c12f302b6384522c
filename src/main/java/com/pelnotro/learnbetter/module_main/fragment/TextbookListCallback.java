/*
 * Completes TextbookPresenter.getCourseAndVersion. It hides the loading that call showed and
 * passes the course list to showCourseList, or the code and message to showError.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

import java.util.List;

//TextbookPresenter方法中的model操作
class TextbookListCallback extends HttpCallback<List<DataListBean>> {
    final TextbookPresenter presenter;

    TextbookListCallback(TextbookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        // The list goes to the view as received, including empty or null lists. With no view, both
        // steps are skipped.
        if (presenter.getView()!=null) {
            presenter.getView().hideLoading();
            presenter.getView().showCourseList(result);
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
