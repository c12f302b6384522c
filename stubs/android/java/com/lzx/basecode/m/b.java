// Stand-in for StarrySky's MainLooper (com.lzx.basecode, obfuscated m.b; not served): one Handler on the main looper.
package com.lzx.basecode.m;

import android.os.Handler;
import android.os.Looper;

public class b extends Handler {
    private static b instance;

    private b() {
        super(Looper.getMainLooper());
    }

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
