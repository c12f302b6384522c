/*
 * Entry point for setting a password: shows loading on the attached view, if any, then hands the
 * parameters to the model with a SetPasswordCallback that hides loading and reports back.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class SetPasswordPresenter extends ViewRef<SetPasswordContract.SetPasswordView> implements SetPasswordContract.SetPasswordPresenterApi {

    private SetPasswordModelImpl model = new SetPasswordModelImpl();

    @Override
    public void setPassword(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even with no view attached; the callback then drops the result.
        model.requestSetPassword(params, new SetPasswordCallback(this));
    }
}
