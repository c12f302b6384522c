/*
 * Starts a payment on a new thread. The result comes back through a main-thread Handler and a
 * local broadcast to a receiver made for that payment, which passes it to the caller's callback
 * through a proxy.
 */
package com.evmeto.bestpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Proxy;

/**
 * 支付入口：支付宝支付在子线程里进行，结果经本地广播交给 PayCallback（每次支付一个接收器，回调一次后注销）
 */
public final class PayHost {
    /**
     * 应用 Context，由 c_2.a 在 Application.onCreate 里设置（没有设置时在第一次支付时设置）
     */
    static Context context;

    private PayHost() {
    }

    public static void pay(Activity activity, String payInfo, PayCallback callback) {
        // Sets the application context first, because registering the receiver and sending the
        // broadcast below both use it.
        if (context == null) {
            c_2.a(activity);
        }
        PayResultReceiver receiver = new PayResultReceiver();
        receiver.setCallback((PayCallback) Proxy.newProxyInstance(PayCallback.class.getClassLoader(),
                new Class[]{PayCallback.class}, new PayCallbackHandler(callback, receiver)));
        // Registered before the thread starts, so no result can be broadcast before the receiver
        // is listening.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(PayConstants.ACTION_PAY_RESULT));
        new Thread(new AlipayPayRunnable(activity, payInfo, new PayHandler())).start();
    }

    /**
     * 把支付宝结果（what = TYPE_*，data 里 errCode/errStr）转成支付结果广播
     */
    static final class PayHandler extends Handler {
        PayHandler() {
            // Bound to the main looper, so handleMessage runs on the main thread whichever thread
            // sends the message.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(PayConstants.ACTION_PAY_RESULT);
            intent.putExtra("type", msg.what);
            intent.putExtras(msg.getData());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
