/*
 * Copies each new song-list value from the observed LiveData into MusicActivity.musicList, which
 * the PLAYING handler later uses to find the current book.
 */
package com.music;

import androidx.lifecycle.Observer;

import com.music.bean.MusicListBean;

import java.util.List;

class AllMusicObserver implements Observer<List<MusicListBean>> {
    final MusicActivity activity;

    AllMusicObserver(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void onChanged(List<MusicListBean> musicList) {
        activity.musicList = musicList;
    }
}
