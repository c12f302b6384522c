/*
 * Starts a login. It shows the loading indicator when a view is attached, then hands the
 * parameters to its own LoginModel with a callback that reports back to this presenter.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class LoginPresenter extends ViewRef<LoginContract.LoginView> implements LoginContract.Presenter {
    private LoginModel loginModel = new LoginModel();

    @Override
    public void requestLogin(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        loginModel.sendLoginRequest(map, new LoginPresenterCallback(this));
    }
}
