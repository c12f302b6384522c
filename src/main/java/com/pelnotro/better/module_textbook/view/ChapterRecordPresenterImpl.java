/*
 * Starts the chapter-record request for the attached ListView. It shows loading first, then asks
 * ChapterRecordModelImpl to send the request. ChapterRecordCallback hides the loading and delivers
 * the outcome.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ChapterRecordPresenterImpl extends ViewRef<ErrorQuestionContracts.ListView> implements ErrorQuestionContracts.ListPresenter {
    private ChapterRecordModelImpl recordModel = new ChapterRecordModelImpl();

    public ChapterRecordPresenterImpl() {
    }

    @Override
    public void fetchList(Map<String, String> subject) {
        if (this.getView() != null) {
            this.getView().showLoading();
        }

        // The request is sent even with no view attached, and the callback then discards the
        // reply.
        this.recordModel.requestList(subject, new ChapterRecordCallback(this));
    }
}
