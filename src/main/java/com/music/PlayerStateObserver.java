package com.music;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.dialog.CustomRemindDialog;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.pelnotro.better.lib_middle_audio.R;

/**
 * Maps each player stage to screen updates. PLAYING restarts the progress timer, clears the
 * subtitle index, redraws the book found from musicList and songListId, shows the pause icon, and
 * highlights the song list in the book-list dialog when it is visible. PAUSE only swaps the icon.
 * STOP, IDEA and ERROR stop the timer and show the play icon. IDEA warns only when offline, while
 * ERROR always shows a dialog that says whether the network or the audio load failed. Any other
 * stage is ignored.
 */
class PlayerStateObserver implements Observer<com.lzx.starrysky.playback.PlaybackStage> {
    final MusicActivity activity;

    PlayerStateObserver(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void onChanged(com.lzx.starrysky.playback.PlaybackStage playbackState) {
        switch (playbackState.getStage()) {
            case "PLAYING":
                activity.timerTask.start();
                activity.lastLineIndex = -1;
                activity.updateBookView(activity.playOrderHelper.findBook(activity.musicList, activity.songListId));
                activity.playButton.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.video_pause_btn_img));
                if (activity.readBookDialog != null && activity.readBookDialog.isVisible()) {
                    activity.readBookDialog.highlightSongList(activity.songListId);
                }
                return;
            case "PAUSE":
                activity.playButton.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.selector_audio_play));
                return;
            case "STOP":
                activity.timerTask.stop();
                activity.playButton.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.selector_audio_play));
                return;
            case "IDEA":
                if (!NetworkUtils.isNetworkConnected()) {
                    new CustomRemindDialog.Builder(activity.context).setTextVisible(true).setText("当前网络不太好哦").setImageVisible(false).build().show();
                }
                activity.timerTask.stop();
                activity.playButton.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.selector_audio_play));
                return;
            case "ERROR":
                if (!NetworkUtils.isNetworkConnected()) {
                    new CustomRemindDialog.Builder(activity.context).setTextVisible(true).setText("当前网络不太好哦").setImageVisible(false).build().show();
                } else {
                    new CustomRemindDialog.Builder(activity.context).setTextVisible(true).setText("音频加载失败").setImageVisible(false).build().show();
                }
                activity.timerTask.stop();
                activity.playButton.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.selector_audio_play));
                return;
        }
    }
}
