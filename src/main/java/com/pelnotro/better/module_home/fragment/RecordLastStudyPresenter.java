/*
 * Records the last-studied module. It shows the view's loading state, then asks its own model to
 * send the parameters, and RecordCallback later hides the loading state and reports back.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class RecordLastStudyPresenter extends ViewRef<SecondHomeContract.LastStudyView> implements SecondHomeContract.LastStudyPresenter {

    private RecordLastStudyModel recordModel = new RecordLastStudyModel();

    @Override
    public void saveLastStudyModule(Map<String, String> params) {
        // With no view attached the request is still sent, only without a loading indicator.
        if (getView() != null) {
            getView().showLoading();
        }
        recordModel.recordLastStudyModule(params, new RecordCallback(RecordLastStudyPresenter.this));
    }
}
