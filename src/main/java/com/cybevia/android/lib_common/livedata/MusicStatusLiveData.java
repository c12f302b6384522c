package com.cybevia.android.lib_common.livedata;

/**
 * 播放状态: 1 播放, 2 暂停, 3 停止 (e.g. when the account is logged out).
 */
public class MusicStatusLiveData extends ResettableLiveData<Integer> {
    private MusicStatusLiveData() {
    }

    public static MusicStatusLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MusicStatusLiveData INSTANCE = new MusicStatusLiveData();
    }
}
