/*
 * Delivers the class-detail result to the presenter's current view. On success it hides the
 * loading indicator and shows the DataBean; on error it hides the indicator and shows the code and
 * message.
 */
package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * 大师课详情响应回调的轻量包装器。
 * <p>
 * DetailPresenterImpl 在发起请求时使用本类处理响应：
 * View 仍存在时先隐藏 Loading，再交给 View 展示结果或错误。
 * </p>
 */
class DetailResponseCallback extends HttpCallback<DataBean> {
    /** 所属 Presenter */
    final DetailPresenterImpl presenter;

    DetailResponseCallback(DetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean body) {
        // The view is looked up again on each call and may be null by then; in that case the
        // response is dropped without hiding loading.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showDetail(body);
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
