/*
 * Relays the rank-home request result from LeaderBoardModel to the caller's HttpCallback
 * unchanged: a success passes on the response bean, and a failure passes on the code and message.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

class ForwardingCallback extends HttpCallback<DataBean> {
    final LeaderBoardModel model;
    /**
     * This is the raw-typed callback the presenter supplies, and every result is handed to it.
     */
    final HttpCallback callback;

    ForwardingCallback(LeaderBoardModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(int code, String error) {
        callback.onError(code, error);
    }
}
