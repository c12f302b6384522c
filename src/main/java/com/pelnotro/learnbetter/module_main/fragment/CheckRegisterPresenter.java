/*
 * Sends the check-register map through CheckRegisterModel and routes the reply to the view via
 * CheckRegisterCallback. No loading indicator is shown for this request.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class CheckRegisterPresenter extends ViewRef<LoginContract2.LoginViewContract> implements LoginContract2.LoginPresenterContract {
    private CheckRegisterModel model = new CheckRegisterModel();


    @Override
    public void login(Map<String, String> params) {
        model.login(params, new CheckRegisterCallback(this));
    }


}
