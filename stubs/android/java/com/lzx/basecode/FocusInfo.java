// Stand-in for StarrySky's FocusInfo (com.lzx.basecode; not served): what the audio-focus listener
// hears when audio focus changes. getPlayerCommand() is the player command: -1 do not play, 0 wait, 1 play.
package com.lzx.basecode;

public class FocusInfo {
    private final int playerCommand;

    public FocusInfo(int playerCommand) {
        this.playerCommand = playerCommand;
    }

    public int getPlayerCommand() {
        return playerCommand;
    }
}
