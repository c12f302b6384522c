/*
 * Drives the word-progress request: it shows a loading state on the attached view, then asks
 * SpecialWordProgressModel to send the parameters. The reply comes back through
 * PresenterResponseCallback.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

/**
 * 带描红的字词手写存储进度的MVP的presenter层
 */
public class LiteracyWritingPresenter extends ViewRef<WordProgressContract.WordProgressView> implements WordProgressContract.WordProgressPresenter {
    private SpecialWordProgressModel model;

    public LiteracyWritingPresenter() {
        model = new SpecialWordProgressModel();
    }

    @Override
    public void loadProgress(Map<String, String> map) {
        // With no view attached, loading is not shown, but the request is still sent.
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestProgress(map, new PresenterResponseCallback(this));
    }
}
