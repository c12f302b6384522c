/*
 * Relays a network result with an untyped payload to a wrapped callback unchanged. onSuccess and
 * onError each pass their arguments straight through. The held CheckRegisterModel is stored but
 * never read here.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ApiCallback;

class ForwardingObjectCallback2 extends ApiCallback<Object> {
    final CheckRegisterModel model;
    final ApiCallback callback;

    ForwardingObjectCallback2(CheckRegisterModel model, ApiCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        callback.onSuccess(object);
    }

    @Override
    public void onError(int i, String msg) {
        callback.onError(i, msg);
    }
}
