/*
 * Player callback that ScorePresenter.playVoice hands to the model. onPrepared and onCompletion
 * each run the base handling first, then pass the same IMediaPlayer to an attached score view.
 * With no view attached, only the base handling runs.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class RecordPlayerListener extends MediaPlayerCallback<String> {

    final ScorePresenter presenter;

    RecordPlayerListener(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        super.onPrepared(iMediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPrepared(iMediaPlayer);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onCompletion(iMediaPlayer);
        }
    }
}
