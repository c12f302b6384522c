/*
 * Relays the report list response from ReportRepository to the caller's callback unchanged. The
 * list goes to onSuccess and the failure code and message go to onFailure, with no filtering or
 * conversion in between.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

import java.util.List;

class ListCallbackForwarder extends ResultCallback<List<DataListBean>> {

    final ReportRepository reportRepository;
    final ResultCallback callback;

    ListCallbackForwarder(ReportRepository reportRepository, ResultCallback callback) {
        this.reportRepository = reportRepository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> dataListBeans) {
        callback.onSuccess(dataListBeans);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
