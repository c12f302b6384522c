// Stand-in for StarrySky's PlaybackStage under its obfuscated name o (not served): c() is the stage name.
package com.lzx.starrysky.playback;

import com.lzx.basecode.SongInfo;

public class o extends PlaybackStage {
    public o(String stage, SongInfo songInfo) {
        super(stage, songInfo);
    }

    public String c() {
        return getStage();
    }
}
