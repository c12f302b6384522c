/*
 * Starts a chapter-list load for its attached view, using a repository it creates itself and a
 * ChapterListPresenterCallback that reports back through this presenter.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ChapterListPresenterImpl extends ViewRef<ChapterListContract.ChapterListView> implements ChapterListContract.ChapterListPresenter {
    private ChapterListRepository repository;

    public ChapterListPresenterImpl() {
        repository = new ChapterListRepository();
    }


    @Override
    public void loadChapterList(Map<String, String> paramsMap) {
        // Loading is shown only when a view is attached, but the request is sent either way; the
        // callback checks for a view again.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.fetchChapterList(paramsMap, new ChapterListPresenterCallback(this));
    }
}
