/*
 * Stores the application context of whatever Context is passed in PayHost.context, not the passed
 * Context itself.
 */
package com.evmeto.bestpay;

import android.content.Context;

/**
 * 支付初始化：保存应用 Context，供 PayHost 注册和发送支付结果广播
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(Context context) {
        PayHost.context = context.getApplicationContext();
    }
}
