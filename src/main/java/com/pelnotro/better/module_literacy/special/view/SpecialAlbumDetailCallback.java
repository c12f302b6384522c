/*
 * Relays the album-detail response from SpecialAlbumModel unchanged to the wrapped HttpCallback.
 * onSuccess and onError each call the same method on callback with the same arguments.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.HttpCallback;

/**
 * 转发专辑详情请求结果
 */
class SpecialAlbumDetailCallback extends HttpCallback<DataBean> {
    
    final SpecialAlbumModel model;
    final HttpCallback<DataBean> callback;
    
    SpecialAlbumDetailCallback(SpecialAlbumModel model, HttpCallback<DataBean> callback) {
        this.model    = model;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }
    
    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
    
}
