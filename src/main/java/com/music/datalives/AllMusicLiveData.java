/*
 * Holds the process-wide list of every entry of the loaded album or book; SpecialAlbumCallback
 * posts it and SpecialMusicService.stopListening clears it.
 */
package com.music.datalives;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.livedata.ResettableLiveData;

import java.util.List;

/**
 * 全部播放列表（一个进程一份）；clear() 在切换播放类型时清空。
 */
public class AllMusicLiveData extends ResettableLiveData<List<MusicListBean>> {
    public static AllMusicLiveData getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AllMusicLiveData INSTANCE = new AllMusicLiveData();
    }
}
