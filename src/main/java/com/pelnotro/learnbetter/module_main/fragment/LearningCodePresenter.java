/*
 * Entry point for activation: shows loading on the attached view, if any, then hands the
 * parameters to the model with a LearningCodeCallback that hides loading and reports back.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class LearningCodePresenter extends ViewRef<LearningCodeContract.LearningCodeView> implements LearningCodeContract.LearningCodePresenterApi {

    private LearningCodeModelImpl model = new LearningCodeModelImpl();

    @Override
    public void activateCode(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even when no view is attached; the callback then drops the result.
        model.requestActivateAuth(params, new LearningCodeCallback(this));
    }
}
