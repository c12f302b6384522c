/*
 * Reports the user-rights request result to the presenter's view. On success it hides loading and
 * shows the rights data; on error it hides loading and shows the code and message.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

class MineInfoCallback extends RequestCallback<DataBean> {
    final PersonagePresenter2 presenter;

    MineInfoCallback(PersonagePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // Results that arrive with no view attached are discarded.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showUserRights(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showError(code, msg);
        }
    }
}
