package com.pelnotro.better.module_literacy.mvp.contract.oral;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;

import java.util.List;

/**
 * 口算答题页面的view: the catalogue's questions, then the submitted record (its recordId).
 */
public interface OralCalculationContract extends BaseView {
    void showCatalogData(List<DataListBean> list);

    void onSubmitSuccess(DataBean dataBean);
}
