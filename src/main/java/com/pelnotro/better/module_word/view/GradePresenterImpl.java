/*
 * Grade presenter: shows loading, then hands the query to its own GradeModelImpl;
 * GradePresenterCallback later hides loading and reports the outcome.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class GradePresenterImpl extends ViewRef<WordContract.GradeView> implements WordContract.GradePresenter {
    private WordContract.GradeModel model = new GradeModelImpl();

    @Override
    public void requestGrade(Map<String, String> params) {
        // With no view attached, the query is still sent, only loading is skipped.
        if (getView() != null) {
            getView().showLoading();
        }
        model.queryGrade(params, new GradePresenterCallback(this));
    }


}
