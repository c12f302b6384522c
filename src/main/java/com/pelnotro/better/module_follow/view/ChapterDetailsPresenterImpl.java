/*
 * Starts a chapter detail request: shows the loading state if a view is attached, then has its own
 * ChapterDetailsModelImpl fetch, with ChapterDetailsPresenterCallback bringing the result back to
 * the view.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ChapterDetailsPresenterImpl extends ViewRef<ChapterDetailsContract.ChapterDetailsView> implements ChapterDetailsContract.ChapterDetailsPresenter {

    private ChapterDetailsModelImpl model = new ChapterDetailsModelImpl();

    @Override
    public void requestChapterDetail(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchChapterDetail(map, new ChapterDetailsPresenterCallback(this));
    }
}
