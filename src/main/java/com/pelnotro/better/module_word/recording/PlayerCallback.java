/*
 * Media player callback created by RecordPresenter.play. When the player is prepared and when
 * playback completes, it passes the player to the presenter's view, skipping the call if no view
 * is attached.
 */
package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/*
* 播放录音
*
* */
class PlayerCallback extends MediaPlayerCallback<String> {
    final RecordPresenter presenter;

    PlayerCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        super.onPrepared(mp);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerReady(mp);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        super.onCompletion(mp);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerCompletion(mp);
        }
    }

}
