/*
 * Starts a part-list load for its attached view, through its own repository and a
 * PartListPresenterCallback bound to this presenter.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class PartListPresenterImpl extends ViewRef<PartListContract.PartListView> implements PartListContract.PartListPresenter {
    private PartListRepository repository;

    public PartListPresenterImpl() {
        repository = new PartListRepository();
    }


    @Override
    public void loadPartList(Map<String, String> paramsMap) {
        // The request is sent even when no view is attached; only the loading indicator depends on
        // the view.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.fetchPartList(paramsMap, new PartListPresenterCallback(this));
    }
}
