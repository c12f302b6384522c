/*
 * Shows loading, sends the given params through a MouthRecordPresenter and lets SubmitCallback
 * report the response back to the attached view.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class PersonagePresenter extends ViewRef<MouthRecordContract.MouthRecordView>
        implements MouthRecordContract.MouthRecordSubmitView {
    private MouthRecordPresenter repository = new MouthRecordPresenter();

    @Override
    public void submitMouthRecord(Map<String, String> params) {
        // The view may already be detached, so loading is shown only when a view exists; the
        // request is sent either way.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.fetchMouthRecord(params, new SubmitCallback(this));
    }
}
