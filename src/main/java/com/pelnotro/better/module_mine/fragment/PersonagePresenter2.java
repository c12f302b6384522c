package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class PersonagePresenter2 extends ViewRef<UserRightsContract.UserRightsView> implements UserRightsContract.UserRightsPresenter {
    private UserRightsModelImpl repository = new UserRightsModelImpl();

    /**
     * The request is always sent. Only the loading indicator depends on an attached view. This
     * path calls getUserRights, answered by MineInfoCallback.
     */
    @Override
    public void requestUserRights(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.getUserRights(map, new MineInfoCallback(this));
    }

    @Override
    public void requestUserInfoUpdate(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        repository.updateUserInfo(map, new UserInfoCallback(this));
    }
}
