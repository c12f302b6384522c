// Stand-in for StarrySky's PlaybackStage (not served): the stage name ("PLAYING", "PAUSE", "STOP", "IDEA",
// "ERROR") and the song it concerns.
package com.lzx.starrysky.playback;

import com.lzx.basecode.SongInfo;

public class PlaybackStage {
    private final String stage;
    private final SongInfo songInfo;

    public PlaybackStage(String stage, SongInfo songInfo) {
        this.stage = stage;
        this.songInfo = songInfo;
    }

    public String getStage() {
        return stage;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }
}
