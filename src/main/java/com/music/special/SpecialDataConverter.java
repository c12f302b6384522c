/*
 * Turns an album detail DataBean into one MusicListBean per item and chooses the entry to open.
 * toMusicListBean calls toMusicListBeans again, so the bean it returns is a new object, separate
 * from the list SpecialAlbumCallback publishes, and the record fields set on it do not appear in
 * that list.
 */
package com.music.special;

import android.content.Context;

import com.lzx.basecode.SongInfo;
import com.music.bean.MusicListBean;
import com.music.readbook.BookDataConverter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专辑音频（类型2）的数据转换：专辑详情（home/specialAlbumDetail_1）的每一集是一个只有一首的播放列表，
 * 专辑id写在每首的 headData 里。上一集/下一集的选取与类型1相同（BookDataConverter）。
 */
public class SpecialDataConverter extends BookDataConverter {
    /**
     * A single eagerly created instance; getInstance does not use its context argument.
     */
    private static final SpecialDataConverter instance = new SpecialDataConverter();

    public static SpecialDataConverter getInstance(Context context) {
        return instance;
    }

    /**
     * 要打开的一集：有播放记录且可听时为记录的那一集（带记录的秒数），否则第一集可听的；都不可听时为 null。
     */
    @Override
    public MusicListBean toMusicListBean(DataBean dataBean) {
        MusicListBean first = null;
        for (MusicListBean bean : toMusicListBeans(dataBean)) {
            // An entry is skipped only when both statuses differ from 1: a user with userVipStatus
            // 1 can hear every entry, other users only entries with visitStatus 1.
            if (bean.getUserVipStatus() != 1 && bean.getVisitStatus() != 1) {
                continue;
            }
            // The saved entry wins over the first playable one even when it comes later. With
            // playable ids 5 and 7 and lastSerialsResourceId "7", entry 7 is returned with its
            // seconds. A saved entry that is not playable is skipped like any other.
            if (dataBean.getHasProgress() == 1 && String.valueOf(bean.getSongListId()).equals(dataBean.getLastSerialsResourceId())) {
                bean.setHasRecord(1);
                bean.setRecordId(bean.getSongListId());
                bean.setSeconds(StringUtils.toLong(dataBean.getSeconds()));
                return bean;
            }
            // Keeps the earliest playable entry as the fallback for when no saved entry matches.
            if (first == null) {
                first = bean;
            }
        }
        return first;
    }

    /**
     * 每一集一个列表；payStatus 2 的集对非会员不可听（visitStatus 0）。
     */
    @Override
    public List<MusicListBean> toMusicListBeans(DataBean dataBean) {
        List<MusicListBean> musicListBeans = new ArrayList<>();
        List<DataListBean> items = dataBean.getDataList();
        // The result follows the order of dataList; an empty dataList gives an empty list.
        for (DataListBean item : items) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(String.valueOf(item.getId()));
            songInfo.setSongUrl(item.getResourcePath());
            songInfo.setSongName(item.getName());
            songInfo.setSongCover(item.getPhotoPath());
            songInfo.setArtist(dataBean.getName());
            HashMap<String, String> map = new HashMap<>();
            // The album id travels in headData so stopListening and the float-window click can
            // recover it from the playing SongInfo alone.
            map.put("specialAlbumId", String.valueOf(dataBean.getSpecialAlbumId()));
            songInfo.setHeadData(map);
            List<SongInfo> songInfoList = new ArrayList<>();
            songInfoList.add(songInfo);

            MusicListBean musicListBean = new MusicListBean();
            musicListBean.setListId(dataBean.getSpecialAlbumId());
            musicListBean.setListName(dataBean.getName());
            musicListBean.setType(2);
            musicListBean.setSongListId(item.getId());
            musicListBean.setSongListName(item.getName());
            musicListBean.setSongListCover(item.getPhotoPath());
            musicListBean.setUserVipStatus(dataBean.getVipStatus());
            musicListBean.setVisitStatus(item.getPayStatus() == 2 ? 0 : 1);
            musicListBean.setSongInfos(songInfoList);
            musicListBeans.add(musicListBean);
        }
        return musicListBeans;
    }
}
