/*
 * Relays the record-submission response from SpecialAlbumModel unchanged; onSuccess and onError
 * each call the same method on the wrapped callback.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.net.callback.HttpCallback;

class SpecialRecordCallback extends HttpCallback<Object> {
    
    final SpecialAlbumModel model;
    final HttpCallback<Object> callback;
    
    SpecialRecordCallback(SpecialAlbumModel model, HttpCallback<Object> callback) {
        this.model    = model;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }
    
    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
    
}
