/*
 * Loads album details and submits records. Each request shows loading on an attached view, then
 * calls SpecialAlbumModel. The result reaches the view through VideoPresenterDataCallback or
 * VideoPresenterRecordCallback.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class SpecialAlbumPresenter extends ViewRef<SpecialAlbumContract.View2> implements SpecialAlbumContract.Presenter {

    private SpecialAlbumModel model;

    public SpecialAlbumPresenter() {
        // One model is created per presenter and used for every request.
        model = new SpecialAlbumModel();
    }
    
    @Override
    public void loadAlbumDetail(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.fetchAlbumDetail(params, new VideoPresenterDataCallback(this));
    }

    @Override
    public void submitRecord(Map<String, String> params) {
        if (getView() != null) getView().showLoading();
        model.submitRecord(params, new VideoPresenterRecordCallback(this));
    }
}
