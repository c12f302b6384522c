// Stand-in for StarrySky's FocusInfo (com.lzx.basecode, obfuscated e; not served): what the global listener
// hears when audio focus changes. f() is the player command: -1 do not play, 0 wait, 1 play.
package com.lzx.basecode;

public class e {
    private final int playerCommand;

    public e(int playerCommand) {
        this.playerCommand = playerCommand;
    }

    public int f() {
        return playerCommand;
    }
}
