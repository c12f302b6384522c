/*
 * Starts a review load. It shows the view's loading indicator if a view is attached, then sends
 * the request to BehaviorModelImpl with a ClassInfoPresenterCallback built on this presenter. The
 * request is sent even without a view.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ReportPresenter extends ViewRef<DetailContract.View2> implements DetailContract.Presenter {
    private BehaviorModelImpl model = new BehaviorModelImpl();

    public ReportPresenter() {
    }

    @Override
    public void loadReview(Map<String, String> params) {
        if (this.getView() != null) {
            this.getView().showLoading();
        }

        this.model.requestReview(params, new ClassInfoPresenterCallback(this));
    }

}
