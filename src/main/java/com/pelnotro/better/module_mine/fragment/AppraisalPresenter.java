/*
 * Shows loading, then asks ExpireRightsRepo to fetch with the given parameters; DataBeanCallback
 * later hides loading and delivers the result or error to the view.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class AppraisalPresenter extends ViewRef<ApiContracts.ExpireRightsView> implements ApiContracts.ExpireRightsPresenter {
    private ExpireRightsRepo model = new ExpireRightsRepo();

    @Override
    public void loadExpireRights(Map<String, String> params) {
        // A missing view only skips showLoading; the fetch still runs, and the callback checks for
        // a view again.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchExpireRights(params, new DataBeanCallback(AppraisalPresenter.this));
    }
}
