/*
 * Delivers the outcome of the catalog request to the presenter's view, ending the loading state
 * before it shows the data or an error.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

class CatalogPresenterCallback extends ApiCallback<DataBean> {
    final CatalogPresenterImpl presenter;

    CatalogPresenterCallback(CatalogPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean model) {
        // getView may return null; then the result is dropped without touching any view.
        if (presenter.getView() != null) {
            // Closes the loading state opened in requestCatalog.
            presenter.getView().hideLoading();
            presenter.getView().showCatalog(model);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, errorMsg);
        }
    }
}
