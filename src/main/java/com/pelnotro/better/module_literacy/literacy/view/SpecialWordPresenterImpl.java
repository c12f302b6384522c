/*
 * Drives the special-word screen. Each request shows loading on the attached view, calls the
 * matching method on a model owned by the presenter, and passes a callback that hides loading and
 * shows the result or error.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class SpecialWordPresenterImpl extends ViewRef<SpecialWordContract.SpecialWordView> implements SpecialWordContract.SpecialWordPresenter{

    private SpecialWordModelImpl model;

    public SpecialWordPresenterImpl() {
        super();
        // One model is created per presenter and reused for both requests.
        this.model = new SpecialWordModelImpl();
    }

    @Override
    public void requestFinishSpecialWords(Map<String, String> params) {
        // The request is sent even when no view is attached. Only the loading indicator needs the
        // view.
        if (getView() != null) {
            getView().showLoading();
        }

        model.finishSpecialWords(params ,new FinishSpecialWordsPresenterCallback(this));
    }

    @Override
    public void requestChapterWords(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Both requests can be in flight at once. Each callback independently hides loading when
        // its own response arrives.
        model.loadChapterWords(params ,new ChapterWordPresenterCallback(this));
    }
}
