/*
 * Wraps a raw ResponseCallback as a ResponseCallback<Object>. Each success value and each error
 * code and message is forwarded unchanged to the delegate. The LoginModel reference is only
 * stored.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.net.callback.ResponseCallback;

class ForwardingObjectCallback extends ResponseCallback<Object> {

    final LoginModel owner;
    final ResponseCallback delegate;

    ForwardingObjectCallback(LoginModel owner, ResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object obj) {
        delegate.onSuccess(obj);
    }

    @Override
    public void onError(int errCode, String msg) {
        delegate.onError(errCode, msg);
    }

}
