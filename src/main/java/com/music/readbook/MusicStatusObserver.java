/*
 * Reacts to MusicStatusLiveData values by pausing, resuming or stopping the shared StarrySky
 * player, remembering in pausedByStatus whether the current pause came from a status change.
 */
package com.music.readbook;

import androidx.lifecycle.Observer;

import com.music.MusicServiceCallback;

/**
 * 其他页面的播放状态（MusicStatusLiveData）：1 播放，2 暂停（如测评录音时），3 停止（账号退出）。
 * 1 only resumes what a 2 paused, so a song the user paused stays paused.
 */
public class MusicStatusObserver implements Observer<Integer> {
    final MusicServiceCallback service;
    /**
     * Example: while playing, a 2 sets this and pauses, and a later 1 clears it and restores. If
     * the user had already paused, a 2 leaves it false, so the 1 does nothing.
     */
    private boolean pausedByStatus;

    public MusicStatusObserver(MusicServiceCallback service) {
        this.service = service;
    }

    @Override
    public void onChanged(Integer status) {
        if (status == 2 && com.lzx.starrysky.StarrySky.with().isPlaying()) {
            pausedByStatus = true;
            com.lzx.starrysky.StarrySky.with().pauseMusic();
        } else if (status == 1 && pausedByStatus) {
            pausedByStatus = false;
            com.lzx.starrysky.StarrySky.with().restoreMusic();
        } else if (status == 3 && com.lzx.starrysky.StarrySky.with().getNowPlayingSongInfo() != null) {
            // Stops through the service rather than the player directly; for SpecialMusicService
            // this also records progress. Skipped when no song is loaded.
            service.stopListening();
        }
    }
}
