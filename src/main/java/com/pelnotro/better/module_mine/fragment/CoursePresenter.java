/*
 * Starts a study-list load. It shows the view's loading indicator when a view is present, then
 * asks GoodsModelImpl for the list, and CourseListCallback delivers the result. The request is
 * sent even when no view is attached.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class CoursePresenter extends ViewRef<StudyContract.View2> implements StudyContract.Presenter {
    private GoodsModelImpl model = new GoodsModelImpl();

    public CoursePresenter() {
    }

    @Override
    public void refreshStudy(Map<String, String> params) {
        if (this.getView() != null) {
            this.getView().showLoading();
        }

        this.model.requestStudyList(params, new CourseListCallback(this));
    }

}
