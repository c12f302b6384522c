// Stand-in for StarrySky's OnPlayerEventListener (not served): hears every playback stage.
package com.lzx.starrysky;

import com.lzx.starrysky.playback.PlaybackStage;

public interface OnPlayerEventListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
