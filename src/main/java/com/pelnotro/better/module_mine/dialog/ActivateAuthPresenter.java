/*
 * Presenter for auth activation: submitAuth shows the view's loading state and then hands the
 * parameters to ActivateAuthModel, whose result reaches the view through AuthPresenterCallback.
 */
package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class ActivateAuthPresenter extends ViewRef<PayContracts.AuthView> implements PayContracts.AuthPresenter {
    private ActivateAuthModel model = new ActivateAuthModel();

    @Override
    public void submitAuth(Map<String, String> params) {
        if (this.getView() != null) {
            this.getView().showLoading();
        }

        // The request is sent even when no view is attached; only the loading call is skipped.
        this.model.activateUsersAuth(params, new AuthPresenterCallback(this));
    }
}
