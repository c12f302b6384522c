/*
 * Starts a clock study load: it shows the attached view's loading state, then asks its own
 * ClockStudyModelImpl for the list, with a ClockStudyResultCallback delivering the outcome back to
 * the view.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ClockStudyPresenterImpl extends ViewRef<ClockStudyContract.ClockStudyView> implements ClockStudyContract.ClockStudyPresenter {
    private ClockStudyModelImpl model;

    public ClockStudyPresenterImpl() {
        this.model = new ClockStudyModelImpl();
    }

    @Override
    public void loadClockStudyList(Map<String, String> reqMap) {
        // getView can be null when no view is attached; the request is sent anyway.
        if(this.getView() != null) {
            this.getView().showLoading();
        }

        this.model.requestClockStudyList(reqMap, new ClockStudyResultCallback(this));
    }
}
