/*
 * Presenter for a SchoolContract.View2 that forwards fetchSchool parameters to a
 * VersionInfoPresenter, passing itself wrapped in a PresenterCallbackAdapter.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class MentalArithmeticPresenter extends ViewRef<SchoolContract.View2> implements SchoolContract.Presenter {
    private VersionInfoPresenter model = new VersionInfoPresenter();

    @Override
    public void fetchSchool(Map<String, String> params) {
        model.requestSchool(params, new PresenterCallbackAdapter(this));
    }
}
