// Stand-in for StarrySky's OnPlayerEventListener (obfuscated c_2; not served): hears every playback stage.
package com.lzx.starrysky;

import com.lzx.starrysky.playback.o;

public interface c_2 {
    void a(o stage);
}
