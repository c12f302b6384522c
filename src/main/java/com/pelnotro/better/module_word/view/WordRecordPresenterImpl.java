/*
 * Drives the word-record view. Each request first shows loading if a view is attached, then calls
 * the model with a view callback. That callback hides loading and reports the result, so every
 * showLoading is paired with a hideLoading when the reply arrives.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class WordRecordPresenterImpl extends ViewRef<WordRecordContract.WordRecordView> implements WordRecordContract.WordRecordPresenter {

    /**
     * One model instance is created per presenter and shared by both requests.
     */
    private WordRecordModel model = new WordRecordModel();

    @Override
    public void recordStudyWord(Map<String, String> map) {
        // If no view is attached, the request is still sent. Only the loading indicator is
        // skipped.
        if (getView() != null)
            getView().showLoading();

        model.recordStudyWord(map, new RecordWordViewCallback(this));
    }

    @Override
    public void finishDailyTask(Map<String, String> map) {
        if (getView() != null)
            getView().showLoading();

        model.doFinishDailyTask(map, new FinishTaskViewCallback(this));
    }


}
