/*
 * Wraps a PayCallback in a dynamic proxy so that, once a callback method returns, its result
 * receiver is unregistered from the local broadcast manager.
 */
package com.evmeto.bestpay;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 拦截器：回调执行后注销结果接收器
 */
final class PayCallbackHandler implements InvocationHandler {

    final PayCallback callback;
    final PayResultReceiver receiver;

    PayCallbackHandler(PayCallback callback, PayResultReceiver receiver) {
        this.callback = callback;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // If the callback throws, invoke exits here and the receiver stays registered.
        Object object = method.invoke(callback, args);
        LocalBroadcastManager.getInstance(PayHost.context).unregisterReceiver(receiver);
        return object;
    }
}
