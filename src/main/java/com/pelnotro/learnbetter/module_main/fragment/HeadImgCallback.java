package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * Passes the uploaded head image (the user's data with headImg) or the error to an attached view.
 */
class HeadImgCallback extends HttpCallback<DataBean> {
    final NameGenderPresenter presenter;

    HeadImgCallback(NameGenderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().onModifyHeadImgSuccess(dataBean);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(code, msg);
        }
    }
}
