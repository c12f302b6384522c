/*
 * Holds the entry selected for playback; playSongList posts it, and SpecialPlayListener and the
 * float-window click read it back with getValue.
 */
package com.music.datalives;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.livedata.ResettableLiveData;

/**
 * 当前播放的列表（一个进程一份）；clear() 在切换播放类型时清空。
 */
public class MusicInfoLiveData extends ResettableLiveData<MusicListBean> {
    public static MusicInfoLiveData getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final MusicInfoLiveData INSTANCE = new MusicInfoLiveData();
    }
}
