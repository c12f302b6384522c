/*
 * Maps player events from ReadAloudPresenter's playAudio and stopPlay onto the view: onStart goes
 * to onPlaybackStopped, and completion passes the player to onPlayComplete.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 英语口语的播放回调：播放完成；传给 stopPlayer 时 onStart 表示已停止
 */
class SpokenPlayerCallback extends MediaPlayerCallback<String> {
    final ReadAloudPresenter presenter;

    SpokenPlayerCallback(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.getView() != null) presenter.getView().onPlaybackStopped();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (presenter.getView() != null) presenter.getView().onPlayComplete(mp);
    }
}
