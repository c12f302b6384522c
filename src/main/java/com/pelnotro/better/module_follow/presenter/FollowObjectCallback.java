/*
 * Forwards the recordLastStudy result from FollowPresenterImpl.loadFollowInfo to the view, doing
 * nothing once the view is detached.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * 得到对象回调
 */
class FollowObjectCallback extends HttpCallback<Object> {
    // 跟读presenter
    final FollowPresenterImpl presenter;

    /**
     * 构造函数
     */
    FollowObjectCallback(FollowPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data) {
        // There is no hideLoading here because loadFollowInfo does not show the loading indicator.
        if (presenter.getView() != null) {
            presenter.getView().onSubmitted(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
