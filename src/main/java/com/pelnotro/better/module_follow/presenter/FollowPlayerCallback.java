/*
 * Relays player preparation and completion to the view for the playAudio call made in
 * FollowPresenterImpl.bindPlayer. The base MediaPlayerCallback handling runs first.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.e.MediaPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放媒体回调
 */
class FollowPlayerCallback extends MediaPlayerCallback<String> {
    // 跟读presenter
    final FollowPresenterImpl presenter;

    /**
     * 构造函数
     */
    FollowPlayerCallback(FollowPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        super.onPrepared(iMediaPlayer);
        // The view may be detached by the time the player reports, so each event is dropped when
        // getView returns null.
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
