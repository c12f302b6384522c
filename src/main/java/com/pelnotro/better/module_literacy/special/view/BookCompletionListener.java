/*
 * Media-player completion listener bound to the book detail activity. Its handler is empty, so
 * reaching the end of playback triggers nothing here.
 */
package com.pelnotro.better.module_literacy.special.view;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class BookCompletionListener implements IMediaPlayer.OnCompletionListener {
    final SpecialBookDetailActivity activity;

    BookCompletionListener(SpecialBookDetailActivity specialBookDetailActivity) {
        this.activity = specialBookDetailActivity;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener
    public void onCompletion(IMediaPlayer iMediaPlayer) {
    }
}
