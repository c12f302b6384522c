/*
 * Listens to StarrySky stage changes to move on automatically when a chapter finishes. On the
 * "IDEA" stage, when the last song of the published list is playing and play_mode is 100, it
 * reports the chapter, may complete the daily task and starts the next playable list. Without
 * network it only shows a toast.
 */
package com.music.readbook;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.playback.PlaybackStage;
import com.music.bean.MusicListBean;
import com.music.datalives.MusicInfoLiveData;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class ServicePlayListener implements OnPlayerEventListener{
    final ReadBookService service;
    ServicePlayListener(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onPlaybackStageChange(@NotNull PlaybackStage songInfo) {
        if (songInfo.getStage().equals("IDEA")){ //别的地方那边变化，这边收到。
            MusicListBean bean= MusicInfoLiveData.getInstance().getValue();
            if (bean==null){
                return;
            }
            List<SongInfo> list=bean.getSongInfos();


            if (service.sp==null){
                service.sp = new SharedPrefs(service,"music_sp");
            }
            String songListName = bean.getSongListName();
            int mode = service.sp.getInt("play_mode",100);
            // Runs only when a list is published and the player sits at its last index in mode
            // 100; for a 4-song list that is index 3.
            if (list!=null && BookDataConverter.getInstance(service).findCurrentSongIndex()==(list.size()-1) && mode==100){
                if (NetworkUtils.isConnected()){
                    //上报行为，并跳转下一节课
                    service.reportBehavior(songListName);

                    // A stored int under key "100" equal to 100 turns on the daily task report.
                    int type = service.sp.getInt("100",-1);
                    if (type==100){
                        service.finishDailyTask();
                    }

                    // When the lookup returns -2, playSongListById posts the VIP signal instead of
                    // playing.
                    service.playSongListById(service.context, BookDataConverter.getInstance(service).getNextPlayableListId(bean.getSongListId()));
                }else {
                    ToastUtil.show(BaseApplication.getInstance(),"当前网络不太好哦");
                }
            }
        }
    }
}
