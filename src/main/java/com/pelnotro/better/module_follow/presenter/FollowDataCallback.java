/*
 * Delivers the result of the saveDraft call from FollowPresenterImpl.uploadFollowFile to the view.
 * It hides the loading indicator on both outcomes and skips everything once the view is gone.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * 跟读数据回调
 */
class FollowDataCallback extends HttpCallback<DataBean> {
    // 跟读presenter
    final FollowPresenterImpl presenter;

    /**
     * 构造函数
     */
    FollowDataCallback(FollowPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onUploaded(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // 错误码2000单独回调
            if (code == 2000) {
                // Code 2000 reaches the view without its message; every other code goes to
                // showError along with msg.
                presenter.getView().onErrorCode(code);
            } else {
                presenter.getView().showError(code, msg);
            }
        }
    }
}
