/*
 * Shows the attached view's loading indicator, then requests wrong-book counts from its own model;
 * ErrorQuestionCallback later hides the indicator and delivers the result.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ErrorQuestionPresenter extends ViewRef<WrongBookContract.ClassifyWrongBookView> implements WrongBookContract.ClassifyWrongBookPresenter {

    private ErrorQuestionModel model = new ErrorQuestionModel();
    @Override
    public void loadWrongBookList(Map<String, String> body) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchWrongBookCounts(body, new ErrorQuestionCallback(this));

    }
}
