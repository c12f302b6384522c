/*
 * Drives the appraisal view's two loads. Each shows the loading indicator when a view is attached
 * and then calls MineDataModelImpl: the course-list request goes with a GoodsListPresenterCallback
 * and the detail request with a BeanDataCallback, both built on this presenter. Both requests are
 * sent even without a view.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class VipPresenter extends ViewRef<AppraisalContract.View2> implements AppraisalContract.Presenter {
    private MineDataModelImpl model = new MineDataModelImpl();

    public VipPresenter() {
    }

    @Override
    public void refreshAppraisal(Map<String, String> params) {
        if (this.getView() != null) {
            this.getView().showLoading();
        }

        this.model.requestCourseList(params, new GoodsListPresenterCallback(this));
    }

    @Override
    public void loadAppraisal(Map<String, String> params) {
        if (this.getView() != null) {
            this.getView().showLoading();
        }

        this.model.requestDetail(params, new BeanDataCallback(this));
    }
}
