/*
 * Relays the result of the message list request to the caller's ApiCallback: onSuccess passes the
 * list straight through, and onFailure passes the error code and message unchanged.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.net.callback.ApiCallback;

import java.util.List;

class MessageListCallback extends ApiCallback<List<DataListBean>> {
    final MessageListPresenterImpl outer;
    /**
     * This field has a raw type, so the call in onSuccess is unchecked and needs the suppression
     * above it.
     */
    final ApiCallback callback;

    MessageListCallback(MessageListPresenterImpl outer, ApiCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(List<DataListBean> dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        callback.onFailure(errorCode, message);
    }
}
