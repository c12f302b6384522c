/*
 * Starts a chapter-list load by showing loading on the attached view and then asking its own model
 * to fetch, with ChapterListCallback hiding loading and delivering the result.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

/**
 * 请求专项朗读的单元和章节列表
 */
public class ChapterListPresenterImpl extends ViewRef<ReadAloudContract.ChapterListView> implements ReadAloudContract.ChapterListPresenter {

    private ChapterListModelImpl model = new ChapterListModelImpl();

    @Override
    public void loadChapterList(Map<String, String> map) {
        // The fetch runs even with no view attached; the callback then drops the result.
        if (getView() != null)
            getView().showLoading();
        model.fetchChapterList(map, new ChapterListCallback(this));
    }
}
