/*
 * Loads album details and submits records for the detail screen. Each request shows loading on an
 * attached view, then calls SpecialDetailModel. The result reaches the view through
 * DetailPresenterDataCallback or DetailPresenterRecordCallback.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class SpecialDetailPresenter extends ViewRef<SpecialDetailContract.View2> implements SpecialDetailContract.Presenter {

    private SpecialDetailModel model;

    public SpecialDetailPresenter() {
        // One model is created per presenter and used for every request.
        model = new SpecialDetailModel();
    }
    
    @Override
    public void loadAlbumDetail(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.fetchAlbumDetail(params, new DetailPresenterDataCallback(this));
    }

    @Override
    public void submitRecord(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.submitRecord(params, new DetailPresenterRecordCallback(this));
    }
}
