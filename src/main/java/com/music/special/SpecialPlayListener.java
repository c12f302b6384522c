/*
 * Player listener that auto-advances type-2 playback. On the stage string IDEA it asks
 * SpecialDataConverter for the next playable id after the current entry and hands it to the
 * service, which plays it or posts -2.
 */
package com.music.special;

import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.playback.PlaybackStage;
import com.music.bean.MusicListBean;
import com.music.datalives.MusicInfoLiveData;
import com.cybevia.android.lib_common.utils.SharedPrefs;

/**
 * 一集播完（IDEA）且是列表模式（100）时，接着播下一集可听的（没有时提示权益过期）。
 */
class SpecialPlayListener implements OnPlayerEventListener {
    final SpecialMusicService service;

    SpecialPlayListener(SpecialMusicService service) {
        this.service = service;
    }

    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        MusicListBean bean = MusicInfoLiveData.getInstance().getValue();
        // Events for other types, and any event before a current entry is set, are ignored.
        if (!"IDEA".equals(stage.getStage()) || bean == null || bean.getType() != 2) {
            return;
        }
        if (new SharedPrefs(service, "music_sp").getInt("play_mode", 100) == 100) {
            service.playSongListById(service, SpecialDataConverter.getInstance(service).getNextPlayableListId(bean.getSongListId()));
        }
    }
}
