package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

/**
 * Sends the user-info change for the name and gender pages; ModifyUserInfoPresenterCallback hides
 * the loading and hands the result to the view.
 */
public class ModifyUserInfoPresenter extends ViewRef<ModifyUserInfoContract.ModifyUserInfoViewApi> implements ModifyUserInfoContract.ModifyUserInfoPresenterApi {
    private ModifyUserInfoModel model = new ModifyUserInfoModel();

    @Override
    public void modifyUserInfo(Map<String, String> map) {
        if (getView() != null)
            getView().showLoading();
        model.modifyUserInfo(map, new ModifyUserInfoPresenterCallback(this));
    }
}
