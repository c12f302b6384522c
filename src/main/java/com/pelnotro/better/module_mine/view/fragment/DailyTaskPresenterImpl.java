/*
 * Starts a daily task load: it shows the attached view's loading state, then asks its own
 * DailyTaskModelImpl for the data, with a DailyTaskResultCallback delivering the outcome back to
 * the view.
 */
package com.pelnotro.better.module_mine.view.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class DailyTaskPresenterImpl extends ViewRef<DailyTaskContract.DailyTaskView> implements DailyTaskContract.DailyTaskPresenter {
    private DailyTaskModelImpl model;

    public DailyTaskPresenterImpl() {
        this.model = new DailyTaskModelImpl();
    }

    @Override
    public void loadDailyTaskList(Map<String, String> reqMap) {
        // getView can be null when no view is attached; the request is sent anyway.
        if(this.getView() != null) {
            this.getView().showLoading();
        }

        this.model.requestDailyTaskList(reqMap, new DailyTaskResultCallback(this));
    }
}
