/*
 * Drives the chapter-list screen. It shows loading on the attached view, asks its own model for
 * the list, and lets ChapterListPresenterCallback hide loading and present the result or error.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ChapterListPresenterImpl extends ViewRef<ChapterListContract.ChapterListView> implements ChapterListContract.ChapterListPresenter{

    private ChapterListModelImpl model;

    public ChapterListPresenterImpl() {
        super();
        // The presenter creates and owns one model for its whole lifetime.
        this.model = new ChapterListModelImpl();
    }

    @Override
    public void requestChapterList(Map<String, String> params) {
        // The request is sent even with no attached view. Only the loading indicator depends on
        // the view.
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadChapterList(params, new ChapterListPresenterCallback(this));
    }
}
