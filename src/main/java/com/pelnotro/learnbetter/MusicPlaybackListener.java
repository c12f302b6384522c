/*
 * Pauses music playback when an audio-focus change carries a player command of -1 or 0. Other
 * commands are ignored.
 */
package com.pelnotro.learnbetter;

import com.lzx.basecode.FocusInfo;
import com.lzx.starrysky.StarrySky;

import org.jetbrains.annotations.NotNull;

class MusicPlaybackListener implements com.lzx.starrysky.AudioFocusChangeListener {

    final MyApplication application;

    MusicPlaybackListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onAudioFocusChange(@NotNull FocusInfo starrySkyPlaybackState) {
        // The command is read twice, once for each value compared.
        if (starrySkyPlaybackState.getPlayerCommand() == -1 || starrySkyPlaybackState.getPlayerCommand() == 0) {
            StarrySky.with().pauseMusic();
        }
    }
}
