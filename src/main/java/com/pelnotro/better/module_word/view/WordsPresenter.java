/*
 * Shows the loading state, then starts a request on WordProgressModel whose callback reports back
 * through this presenter's view. loadPracticeProgress calls fetchWordList and answers with
 * DataListCallback, which shows a word list. loadWordList calls fetchPracticeProgress and answers
 * with DataBeanCallback, which shows practice progress.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class WordsPresenter extends ViewRef<WordProgressContract.WordProgressView> implements WordProgressContract.WordProgressPresenter {
    private WordProgressModel repository;

    public WordsPresenter() {
        repository = new WordProgressModel();
    }

    @Override
    public void loadPracticeProgress(Map<String, String> map) {
        // The loading state is shown only when a view is attached, but the request is sent either
        // way.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.fetchWordList(map, new DataListCallback(this));
    }

    @Override
    public void loadWordList(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.fetchPracticeProgress(map, new DataBeanCallback(this));
    }
}
