// Stand-in for StarrySky's global audio-focus listener (obfuscated a_2; not served), set in the config (h.b).
package com.lzx.starrysky;

import com.lzx.basecode.e;

public interface a_2 {
    void a(e focusInfo);
}
