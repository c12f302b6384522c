package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * EvaluationPresenter's player: onPrepared comes when the clip has finished, onStart when it is
 * stopped; either way the game's audio is no longer playing.
 */
class GameAudioCallback extends MediaPlayerCallback<String> {
    final LiteracyGameWebActivity activity;

    GameAudioCallback(LiteracyGameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.isPlaying = false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        activity.isPlaying = false;
    }
}
