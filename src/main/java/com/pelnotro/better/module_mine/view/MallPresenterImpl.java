package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

/**
 * The request is sent even with no view attached; only showLoading is skipped.
 */
public class MallPresenterImpl extends ViewRef<MallContract.MallView> implements MallContract.MallPresenter {
    private MallModelImpl model = new MallModelImpl();

    @Override
    public void requestCategories(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadCategories(map, new CategoryPresenterCallback(this));
    }
}
