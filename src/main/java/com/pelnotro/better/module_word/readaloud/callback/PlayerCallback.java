/*
 * Forwards two media-player events, prepared and completed, to the read-aloud view, handing over
 * the same IMediaPlayer instance the player reported.
 */
package com.pelnotro.better.module_word.readaloud.callback;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerCallback extends MediaPlayerCallback<String> {

    final ReadAloudViewRef presenter;

    PlayerCallback(ReadAloudViewRef presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The base handler always runs, even when the view is null; only the forwarding to the
        // view is skipped.
        super.onPrepared(iMediaPlayer);

        if (presenter.getView() != null)
            presenter.getView().onPlayPrepared(iMediaPlayer);
    }


    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        if (presenter.getView() != null)
            presenter.getView().onPlayCompletion(iMediaPlayer);
    }
}
