// Stand-in for StarrySky's entry point under its plain name (not served): the same player as g.h().
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {
    public static PlayerControl with() {
        return g.h();
    }
}
