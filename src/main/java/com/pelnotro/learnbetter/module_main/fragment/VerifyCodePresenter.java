/*
 * Verifies a code for the setting-password screen: shows loading on the attached view, if any,
 * then has VerifyCodeModel send the parameters with a DataBeanCallback that hides loading and
 * passes the DataBean or error to the view.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class VerifyCodePresenter
        extends ViewRef<SettingPasswordContract.SettingPasswordView>
        implements SettingPasswordContract.SettingPasswordPresenterApi {

    private VerifyCodeModel model = new VerifyCodeModel();

    @Override
    public void verifyCode(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The request is sent even when no view is attached.
        model.requestVerifyCode(params, new DataBeanCallback(this));
    }
}
