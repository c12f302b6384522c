/*
 * Converts server DataBean responses into the player's MusicListBean and SongInfo model and
 * chooses which chapter list plays next or previous. ChapterListCallback posts the result of
 * toMusicListBeans to AllMusicLiveData as the full catalogue. toMusicListBean then builds the
 * single list for the entered chapter and checks it against that catalogue, and the next and
 * previous lookups step through the same shared value. findCurrentSongIndex reads the StarrySky
 * player state. All callers share one converter, and each getInstance call replaces its stored
 * context.
 */
package com.music.readbook;

import android.content.Context;

import com.lzx.basecode.SongInfo;
import com.music.ChapterConverter;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.bean.ChapterDubListBean;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookDataConverter implements ChapterConverter {
    /**
     * Created when the class loads, so every getInstance call returns this same object.
     */
    private static BookDataConverter instance=new BookDataConverter();
    private static Context appContext;

    /**
     * Each call overwrites the static context, so the context from the most recent caller is the
     * one kept.
     */
    public static BookDataConverter getInstance(Context context){
        appContext=context;
        return instance;
    }

    @Override
    public MusicListBean toMusicListBean(DataBean dataBean) {
        List<DataListBean> dataListBeans=dataBean.getDataList();
        MusicListBean musicListBean=new MusicListBean();
        List<SongInfo> songInfoList=new ArrayList<>();


        // Each DataListBean becomes one SongInfo, in list order; the song id is the chapter video
        // id as text, and the chapter id goes into the head data under "chapterId" so
        // stopListening can report progress for it later.
        for (DataListBean listBean:dataListBeans) {
            SongInfo songInfo=new SongInfo();
            songInfo.setSongId("" + listBean.getChapterVideoId());
            songInfo.setSongUrl(listBean.getSolo());
            songInfo.setSongCover(listBean.getCoverImg());
            songInfo.setSongName(listBean.getChapterVideoName());
            // fileLength must be a whole number in text form, or Long.parseLong throws
            // NumberFormatException and no list is built.
            songInfo.setDuration(Long.parseLong(listBean.getFileLength()));
            songInfo.setArtist(listBean.getUnitName());
            songInfo.setDubList(listBean.getDubPartList());
            HashMap<String,String> map=new HashMap<>();
            map.put("chapterId",String.valueOf(listBean.getChapterId()));
            songInfo.setHeadData(map);
            songInfoList.add(songInfo);
        }
        // The list name and id come from the first entry, so an empty data list throws here;
        // entries from chapter 7 give songListId 7.
        musicListBean.setSongListName(dataListBeans.get(0).getChapterName());
        musicListBean.setType(1);
        musicListBean.setSongInfos(songInfoList);
        musicListBean.setSongListId(dataListBeans.get(0).getChapterId());
        // These record fields carry the resume point: whether a record exists, the saved seconds
        // and the video it belongs to.
        musicListBean.setHasRecord(dataBean.getHasRecord());
        musicListBean.setSeconds(dataBean.getProgressSeconds());
        musicListBean.setRecordId(dataBean.getChapterVideoId());

        // With a catalogue loaded, the built list is returned only if its id appears there,
        // otherwise the first catalogue entry is returned; for catalogue ids [3,5,8], id 5 gives
        // the built list and id 9 gives the list with id 3. With no catalogue, the built list is
        // returned as is.
        if (AllMusicLiveData.getInstance().getValue()!=null){
            List<MusicListBean> musicListBeans=AllMusicLiveData.getInstance().getValue();
            for (int i=0;i<musicListBeans.size();i++){
                if (musicListBean.getSongListId()==musicListBeans.get(i).getSongListId()){
                    return musicListBean;
                }
            }
            return musicListBeans.get(0);

        }

        return musicListBean;
    }

    @Override
    public List<MusicListBean> toMusicListBeans(DataBean beanData) {
        // Every chapter of every unit becomes its own MusicListBean carrying the unit id and name,
        // in unit then chapter order; units with 2 and 3 chapters give 5 entries, and the next and
        // previous lookups step through this order.
        List<MusicListBean> musicListBeans=new ArrayList<>();
        List<DataListBean> list=beanData.getDataList();
        for (DataListBean listBean:list) {
            List<ChapterListBean> listBeans=listBean.getChapterList();
            for (int m=0;m<listBeans.size();m++){
                MusicListBean musicListBean=new MusicListBean();
                musicListBean.setListId(listBean.getUnitId());
                musicListBean.setListName(listBean.getUnitName());
                musicListBean.setType(1);
                musicListBean.setSongListCover(listBeans.get(m).getChapterCoverImg());
                musicListBean.setSongListId(listBeans.get(m).getChapterId());
                musicListBean.setSongListCover(listBeans.get(m).getChapterCoverImg());
                musicListBean.setSongListName(listBeans.get(m).getChapterName());
                // VIP status belongs to the user and is copied onto every chapter, while
                // visitStatus is per chapter; the lookups allow a chapter when either equals 1.
                musicListBean.setUserVipStatus(beanData.getVipStatus());
                musicListBean.setVisitStatus(listBeans.get(m).getVisitStatus());
                List<ChapterDubListBean> beans=listBeans.get(m).getChapterDubList();
                List<SongInfo> songInfoList=new ArrayList<>();

                // Same SongInfo mapping as toMusicListBean, one song per dub entry of the chapter.
                for (ChapterDubListBean bean:beans) {
                    SongInfo songInfo=new SongInfo();
                    songInfo.setSongId("" + bean.getChapterVideoId());
                    songInfo.setSongUrl(bean.getSolo());
                    songInfo.setSongCover(bean.getCoverImg());
                    songInfo.setSongName(bean.getChapterVideoName());
                    songInfo.setDuration(Long.parseLong(bean.getFileLength()));
                    songInfo.setArtist(bean.getUnitName());
                    songInfo.setDubList(bean.getDubPartList());

                    HashMap<String,String> map=new HashMap<>();
                    map.put("chapterId",String.valueOf(bean.getChapterId()));
                    songInfo.setHeadData(map);
                    songInfoList.add(songInfo);
                }

                musicListBean.setSongInfos(songInfoList);
                musicListBeans.add(musicListBean);
            }
        }
        return musicListBeans;
    }

    @Override
    public int findCurrentSongIndex() {
        String currentSongId =com.lzx.starrysky.StarrySky.with().getNowPlayingSongId();
        List<SongInfo> songInfoList= com.lzx.starrysky.StarrySky.with().getPlayList();
        int position=0;
        for (int j=0;j<songInfoList.size();j++){
            if (currentSongId.equals(songInfoList.get(j).getSongId())){
                position=j;
                break;
            }
        }
        return position;
    }


    @Override
    public int getNextPlayableListId(int currentSongListId) {
        try {
            //判断该目录下的VIP类型
            int nextId=0;
            int nextListId=-2;
            List<MusicListBean> list=AllMusicLiveData.getInstance().getValue();
            if (StringUtils.isEmpty(list)){
                if (NetworkUtils.isConnected()){
                    ToastUtil.show(BaseApplication.getInstance(),"播放列表获取中");
                }else {
                    ToastUtil.show(BaseApplication.getInstance(),"暂无网络");
                }
                return -1;
            }

            // nextId becomes the index after the match; it stays 0 when the id is missing or is
            // the last entry, so playback wraps to the start. The loop doesn't break, so with
            // duplicate ids the last match wins.
            for (int i=0;i<list.size();i++){
                if (list.get(i).getSongListId()==currentSongListId){
                    if (i<list.size()-1)
                    nextId=i+1;
                }
            }


            // When the user isn't VIP and the target chapter isn't visitable, the scan returns the
            // first visitable list after nextId, else the first visitable one overall. With visit
            // flags [1,0,0,1] and current index 0, nextId 1 fails and j=3 returns list 3's id;
            // with [1,0,0,0] the loop ends and list 0 is chosen.
            if (list.get(nextId).getUserVipStatus()!=1 && list.get(nextId).getVisitStatus()!=1){
                for (int j=0;j<list.size();j++){
                    if (list.get(j).getVisitStatus()==1){
                        if (nextListId==-2){
                            nextListId=j;
                        }

                        if (j>nextId){
                            return list.get(j).getSongListId();
                        }
                    }
                }
            }else {
                nextListId=nextId;
            }
            // Still -2 only when no chapter has visitStatus 1; playSongListById turns that into a
            // MusicVipLiveData signal.
            if (nextListId==-2){
                return -2;
            }

            return list.get(nextListId).getSongListId();
        }catch (Throwable e){
            e.printStackTrace();
        }

        return currentSongListId;
    }


    @Override
    public MusicListBean findSongListById(List<MusicListBean> beanList,int songListId) {
        if (beanList!=null){
            MusicListBean listBean=null;
            for (int i=0;i<beanList.size();i++) {
                if (beanList.get(i).getSongListId() == songListId) {
                    listBean=beanList.get(i);
                    break;
                }
            }
            return listBean;
        }
        return null;
    }

    @Override
    public int getPreviousPlayableListId(int currentSongListId) {
        try {
            int nextId=0;
            int nextListId=-2;
            List<MusicListBean> list = AllMusicLiveData.getInstance().getValue();
            if (StringUtils.isEmpty(list)){
                if (NetworkUtils.isConnected()){
                    ToastUtil.show(BaseApplication.getInstance(),"播放列表获取中");
                }else {
                    ToastUtil.show(BaseApplication.getInstance(),"暂无网络");
                }
                return -1;
            }
            // Starting at the last index makes a missing or first-entry id wrap to the end; with 4
            // lists and the current list at index 0, nextId is 3.
            nextId=list.size()-1;
            for (int i=0;i<list.size();i++){
                if (list.get(i).getSongListId()==currentSongListId){
                    if (i>0)
                        nextId=i-1;
                }
            }

            if (list.get(nextId).getUserVipStatus()!=1 && list.get(nextId).getVisitStatus()!=1){
                // Walks forward, remembering the latest visible index before nextId, and stops at
                // the first visible list past it. With none before nextId it wraps to the last
                // visible list.
                for (int j=0;j<list.size();j++){
                    if (list.get(j).getVisitStatus()==1){

                        // With flags [1,0,0,1] and nextId 2, j=0 records 0 and j=3 returns list
                        // 0's id; with [0,0,0,1], nothing precedes nextId, so the loop ends with
                        // nextListId 3.
                        if (j>nextId && nextListId>=0 && nextListId<nextId){
                            return list.get(nextListId).getSongListId();
                        }
                        nextListId=j;
                    }
                }
            }else {
                nextListId=nextId;
            }
            if (nextListId==-2){
                return -2;
            }

            return list.get(nextListId).getSongListId();
        }catch (Throwable e){
            e.printStackTrace();
        }

        return currentSongListId;
    }
}
