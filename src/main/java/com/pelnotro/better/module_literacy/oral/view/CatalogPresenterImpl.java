/*
 * Presenter that starts the loading indicator and asks the repository for the catalog, passing
 * itself to the callback that reports back.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class CatalogPresenterImpl extends ViewRef<CalculationContract.CatalogView> implements CalculationContract.CatalogPresenter {
    private CatalogRepository repository = new CatalogRepository();

    @Override
    public void requestCatalog(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request runs even with no view attached.
        repository.fetchCatalog(params, new CatalogPresenterCallback(this));
    }
}
