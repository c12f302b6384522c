/*
 * Declares the conversion and navigation contract shared by both playback types. Each default
 * method below forwards to one of the six abstract ones, so an implementation supplies only those
 * six and every alias name gives the same result.
 */
package com.music;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.bean.DataBean;

import java.util.List;

/**
 * 数据转换与播放顺序：类型1 BookDataConverter，类型2 SpecialDataConverter.
 * The converters implement the first six; the screen and the receivers call them by the names below.
 */
public interface ChapterConverter {
    MusicListBean toMusicListBean(DataBean dataBean);

    List<MusicListBean> toMusicListBeans(DataBean dataBean);

    int findCurrentSongIndex();

    /**
     * Takes and returns a songListId rather than a list position; SpecialPlayListener passes the
     * result straight to playSongListById, which treats -2 as "no playable entry".
     */
    int getNextPlayableListId(int currentSongListId);

    MusicListBean findSongListById(List<MusicListBean> beanList, int songListId);

    int getPreviousPlayableListId(int currentSongListId);

    default int getNextId(int songListId) { return getNextPlayableListId(songListId); }

    default int nextId(int songListId) { return getNextPlayableListId(songListId); }

    default int getPreviousId(int songListId) { return getPreviousPlayableListId(songListId); }

    default int previousId(int songListId) { return getPreviousPlayableListId(songListId); }

    default int getCurrentIndex() { return findCurrentSongIndex(); }

    default MusicListBean findBook(List<MusicListBean> beanList, int songListId) { return findSongListById(beanList, songListId); }
}
