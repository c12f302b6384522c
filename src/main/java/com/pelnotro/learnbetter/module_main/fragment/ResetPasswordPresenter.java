/*
 * Starts a password reset by showing loading when a view exists. It then sends the map through
 * ResetPasswordModel with ResetPasswordCallback, which hides the loading and reports the outcome.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ResetPasswordPresenter extends ViewRef<ResetPasswordContract.ResetPasswordViewApi> implements ResetPasswordContract.ResetPasswordPresenterApi {
    private ResetPasswordModel model = new ResetPasswordModel();

    @Override
    public void resetPassword(Map<String, String> map) {
        if (getView()!=null)
            getView().showLoading();
        //执行model
        model.resetPassword(map, new ResetPasswordCallback(this));
    }
}
