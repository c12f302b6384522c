package com.pelnotro.better.module_home.view;

import com.cybevia.android.lib_common.base.ViewRef;

import java.util.Map;

/**
 * 大师课详情页的 Presenter 实现。
 *
 * <p>内部持有 Model，在发起请求时显示 Loading 状态。</p>
 */
public class DetailPresenterImpl extends ViewRef<MasterClassDetailContract.DetailView>
        implements MasterClassDetailContract.DetailPresenter {

    /**
     * One Model per Presenter, created together with it.
     */
    private DetailModelImpl model = new DetailModelImpl();

    /**
     * With no View, showLoading is skipped but the request is still sent; the response callback
     * checks the View again.
     */
    @Override
    public void loadDetail(Map<String, String> params) {
        /* 显示加载提示 */
        if (getView() != null) getView().showLoading();
        /* 由 Model 发起请求，通过 Response 包装器处理响应 */
        model.loadClassDetail(params, new DetailResponseCallback(this));
    }
}
