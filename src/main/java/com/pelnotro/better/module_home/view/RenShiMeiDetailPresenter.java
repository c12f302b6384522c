/*
 * Links the detail view to RenShiMeiDetailModel. It shows loading if a view is attached, then
 * requests the detail with a callback that reports back to this presenter's view.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class RenShiMeiDetailPresenter extends ViewRef<RenShiMeiContract.View2> implements RenShiMeiContract.Presenter {

    private RenShiMeiDetailModel model;

    public RenShiMeiDetailPresenter() {
        model = new RenShiMeiDetailModel();
    }


    @Override
    public void requestDetail(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestDetail(params, new RenShiMeiDetailViewCallback(this));
    }
}
