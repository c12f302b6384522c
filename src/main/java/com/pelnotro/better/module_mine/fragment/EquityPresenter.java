/*
 * Starts the auth request for the attached view: it shows loading when a view is attached, then
 * calls AuthModel with AuthPresenterCallback, which hides loading and delivers the result.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class EquityPresenter extends ViewRef<EquityContract.View2>
        implements EquityContract.Presenter {

    private AuthModel model = new AuthModel();

    @Override
    public void fetchAuth(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }

        model.requestAuth(params, new AuthPresenterCallback(this));

    }


}
