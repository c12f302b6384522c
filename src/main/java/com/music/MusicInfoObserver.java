/*
 * Reacts to a new current-album value by resetting lastLineIndex to -1, so the subtitle scan in
 * updateBookView starts over. When the player already holds a list, it restarts the progress
 * timer, sets the play or pause icon from the player state and redraws. Otherwise it starts the
 * album with playFromBean before redrawing.
 */
package com.music;

import androidx.lifecycle.Observer;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_audio.R;

class MusicInfoObserver implements Observer<MusicListBean> {
    final MusicActivity activity;

    MusicInfoObserver(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void onChanged(MusicListBean musicInfo) {
        activity.lastLineIndex = -1;
        // When com.lzx.starrysky.StarrySky.with().getPlayList() is non-empty, only the timer, play icon and view are
        // refreshed. Otherwise the list is started before the view updates.
        if (!StringUtils.isEmpty(com.lzx.starrysky.StarrySky.with().getPlayList())) {
            activity.timerTask.start();
            activity.playButton.setImageDrawable(activity.context.getResources().getDrawable(com.lzx.starrysky.StarrySky.with().isPlaying() ?
                    R.drawable.video_pause_btn_img : R.drawable.selector_audio_play));
            activity.updateBookView(musicInfo);
        } else {
            activity.playFromBean(musicInfo);
            activity.updateBookView(musicInfo);
        }
    }
}
