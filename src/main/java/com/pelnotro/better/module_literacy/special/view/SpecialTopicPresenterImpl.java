/*
 * Loads special-topic detail for the attached view, showing a loading state first, then asking its
 * own model and letting SpecialTopicPresenterCallback update the view.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class SpecialTopicPresenterImpl extends ViewRef<SpecialTopicDetailContract.SpecialTopicDetailView> implements SpecialTopicDetailContract.SpecialTopicDetailPresenter {
    private SpecialTopicDetailModelImpl model = new SpecialTopicDetailModelImpl();

    @Override // com.pelnotro.better.module_literacy.special.view.SpecialTopicDetailContract.SpecialTopicDetailPresenter
    public void loadSpecialTopicDetail(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even without a view, because the callback checks for the view again
        // when the result arrives.
        this.model.requestSpecialTopicDetail(map, new SpecialTopicPresenterCallback(this));
    }
}
