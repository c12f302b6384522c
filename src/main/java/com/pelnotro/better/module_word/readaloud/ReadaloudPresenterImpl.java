/*
 * Presenter for the read-aloud sentence list. It shows loading on the attached view, if any, then
 * asks its own model to fetch sentences. Results come back through a ReadaloudViewCallback bound
 * to this presenter.
 */
package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ReadaloudPresenterImpl extends ViewRef<ReadaloudContract.ReadaloudView> implements ReadaloudContract.ReadaloudPresenter {

    private ReadaloudModelImpl model = new ReadaloudModelImpl();

    @Override
    public void loadSentences(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.fetchSentences(params, new ReadaloudViewCallback(this));
    }

}
