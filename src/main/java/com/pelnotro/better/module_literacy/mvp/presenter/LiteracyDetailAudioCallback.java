package com.pelnotro.better.module_literacy.mvp.presenter;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ReadPresenter reports "prepared" as onCompletion and "finished" as onPrepared; the view gets
 * them under their own names (it resets the play button on onCompletion).
 */
class LiteracyDetailAudioCallback extends MediaPlayerCallback<String> {
    final LiteracyDetailPresenter presenter;

    LiteracyDetailAudioCallback(LiteracyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.getView() != null) {
            presenter.getView().pausePlayback();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (presenter.getView() != null) {
            presenter.getView().onPrepared(mp);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (presenter.getView() != null) {
            presenter.getView().onCompletion(mp);
        }
    }
}
