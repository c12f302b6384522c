/*
 * Presenter for the mine view in which each request method pairs one UserRemoteRepo call with its
 * own callback class. Every method shows loading when a view is attached and then issues the call
 * regardless; the callback hides loading and reports the result or error. Method names and
 * repository calls differ, so follow the code: requestEdit calls updateAvatar, whose
 * PresenterSubmitCallback reports via onFeedbackResult, and requestUserAuth calls submitFeedback,
 * whose PresenterObjectCallback reports via onAvatarResult.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

public class StudyPresenter extends ViewRef<MineContract.MineView> implements MineContract.MinePresenter {
    /**
     * One repository per presenter, created along with it.
     */
    private UserRemoteRepo model = new UserRemoteRepo();

    @Override
    public void requestUserInfo(Map<String, String> params) {
        // A missing view only skips showLoading; the request still runs, and its callback checks
        // for a view again.
        if (getView() != null) {
            getView().showLoading();
        }
        model.checkSmsCodeBefore(params, new ObjectCallback(StudyPresenter.this));
    }

    @Override
    public void requestClassList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.getClassList(params, new CourseVersionListCallback(StudyPresenter.this));
    }

    @Override
    public void requestUserAuth(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.submitFeedback(params, new PresenterObjectCallback(StudyPresenter.this));
    }

    @Override
    public void requestMineData(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.getMineData(params, new ProfileCallbackAlt(StudyPresenter.this));
    }

    @Override
    public void requestAvatarUpdate(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.getUserAuth(params, new ProfileInfoCallback(StudyPresenter.this));
    }

    @Override
    public void requestFeedback(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.updateUserInfo(params, new ProfileDataCallback(StudyPresenter.this));
    }

    @Override
    public void requestEdit(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.updateAvatar(params, new PresenterSubmitCallback(StudyPresenter.this));
    }

    @Override
    public void requestBuyList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // requestBuyList fetches through getUserInfo, while requestUpdate below calls getBuyList.
        model.getUserInfo(params, new ProfileSuccessCallback(StudyPresenter.this));
    }

    @Override
    public void requestUpdate(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.getBuyList(params, new CourseListCallback2(StudyPresenter.this));
    }
}
