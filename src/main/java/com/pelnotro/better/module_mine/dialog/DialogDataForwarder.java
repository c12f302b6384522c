package com.pelnotro.better.module_mine.dialog;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.ResultCallback;

class DialogDataForwarder extends ResultCallback<DataBean> {
    final PayRequestModel parent;
    final ResultCallback callback;

    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }

    /**
     * The raw callback p receives every result; onSuccess and onFailure add no handling of their
     * own before handing the values on, so p must not be null.
     */
    DialogDataForwarder(PayRequestModel reg, ResultCallback p) {
        super();
        parent = reg;
        callback = p;
    }
}
