/*
 * Keeps the activity's playingAudioId in step with the current MusicListBean. Null values are
 * ignored; otherwise the first SongInfo's songId is stored and, if the adapter exists, passed to
 * setPlayingId.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.lifecycle.Observer;

import com.lzx.basecode.SongInfo;
import com.music.bean.MusicListBean;

class CurrentSongObserver implements Observer<MusicListBean> {
    
    final SpecialAudioDetailActivity activity;
    
    CurrentSongObserver(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(MusicListBean musicListBean) {
        if (musicListBean != null) {
            // Only index 0 is read, so the song list must not be empty.
            SongInfo songInfo = musicListBean.getSongInfos().get(0);
            activity.playingAudioId = songInfo.getSongId();
            if (activity.adapter != null)
                activity.adapter.setPlayingId(activity.playingAudioId);
        }
    }
    
}
