// Stand-in for StarrySky's MainLooper (com.lzx.basecode; not served): one Handler on the main looper.
package com.lzx.basecode;

import android.os.Handler;
import android.os.Looper;

public class MainLooper extends Handler {
    private static MainLooper instance;

    private MainLooper() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainLooper getInstance() {
        if (instance == null) {
            instance = new MainLooper();
        }
        return instance;
    }
}
