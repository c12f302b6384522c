/*
 * Presenter for SpecialContract's view. It shows a loading state when a view is attached, then
 * requests topic detail through its own SpecialTopicDetailModelImpl, and SpecialRepositoryCallback
 * handles the result.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class SpecialPresenter extends ViewRef<SpecialContract.View> implements SpecialContract.Presenter {

    private SpecialTopicDetailModelImpl repository;

    public SpecialPresenter() {
        this.repository = new SpecialTopicDetailModelImpl();
    }

    @Override
    public void loadData(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.requestSpecialTopicDetail(params, new SpecialRepositoryCallback(this));
    }
}
