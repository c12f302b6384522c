// Stand-in for StarrySky's StarrySkyConfig builder (obfuscated h; not served). Kept: the cache folder (a(String)),
// the notification config (a(c_2)) and the global focus listener (b(a_2)). The switches (l(), a/b/c/d/e(boolean))
// are taken and not used: this player caches nothing, always shows its notification and always asks for focus.
package com.lzx.starrysky;

import com.lzx.starrysky.notification.c_2;

public class h {
    public String cacheDir;
    public c_2 notificationConfig;
    public a_2 globalListener;

    public h l() { return this; }
    public h a(boolean on) { return this; }
    public h b(boolean on) { return this; }
    public h c(boolean on) { return this; }
    public h d(boolean on) { return this; }
    public h e(boolean on) { return this; }

    public h a(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public h a(c_2 notificationConfig) {
        this.notificationConfig = notificationConfig;
        return this;
    }

    public h b(a_2 globalListener) {
        this.globalListener = globalListener;
        return this;
    }

    /** Builds the config (the builder is the config). */
    public h a() {
        return this;
    }
}
