package com.pelnotro.better.module_literacy.mvp.contract;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;

/**
 * 口算结果页面的view: the answer record and the daily task result.
 */
public class ResultContract {

    public interface ResultView extends BaseView {
        void showResult(Object o);

        void showOralRecord(DataBean dataBean);
    }
}
