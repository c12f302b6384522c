/*
 * Starts a chapter list load: it shows loading on an attached view, then asks its own model for
 * the data, whose callback later updates the view.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ChapterListPresenterImpl extends ViewRef<ChapterListContract.ChapterListView> implements ChapterListContract.ChapterListPresenter {
    private ChapterListModelImpl model = new ChapterListModelImpl();

    @Override
    public void loadChapterList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even with no view attached; the callback checks the view again when
        // the reply comes.
        model.fetchChapterList(params, new ChapterListPresenterCallback(this));
    }
}
