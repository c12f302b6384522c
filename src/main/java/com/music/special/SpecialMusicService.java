/*
 * Runs type-2 playback as a Service that is its own LifecycleOwner, so it can observe
 * MusicStatusLiveData for as long as it exists. loadChapterList fetches the album and
 * SpecialAlbumCallback publishes the entries. playSongListById then finds an entry in
 * AllMusicLiveData and plays it after a short delay through playSongList, which sets the current
 * entry and hands its tracks to StarrySky. SpecialPlayListener, added on each start command, calls
 * back into playSongListById when an entry ends. stopListening tears down the player and the
 * shared LiveData before sending the progress record.
 */
package com.music.special;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lzx.basecode.SongInfo;
import com.music.MusicServiceCallback;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.datalives.MusicVipLiveData;
import com.music.readbook.DelayedPlayTask;
import com.music.readbook.MusicStatusObserver;
import com.music.readbook.WindowPermissionCallback;
import com.music.windowUtil.FloatWindowHelper;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.request.FormRequest;
import com.cybevia.android.lib_common.net.request.GetRequest;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 专辑音频（类型2）的播放服务：加载专辑，播放选中的一集，一集播完（模式100）接着播下一集可听的；
 * 停止时记录正在播放的进度：专辑的一集记到 home/doRecordSpecialAlbum（专辑详情读它），听课文的一课记到
 * chapter/saveListenClassProcess（进入听课文时读它）。
 */
public class SpecialMusicService extends Service implements MusicServiceCallback, LifecycleOwner {
    /**
     * Drives the lifecycle passed to observe. Events are pushed by hand from onCreate,
     * onStartCommand and onDestroy, and reaching DESTROYED makes LiveData drop the
     * MusicStatusObserver.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Registered after ON_CREATE. LiveData delivers values only once the lifecycle reaches
        // STARTED, which happens on the first onStartCommand.
        MusicStatusLiveData.getInstance().observe(this, new MusicStatusObserver(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Added on every start command under the tag specialPlay; stopListening removes it again
        // with clearPlayerEventListener.
        com.lzx.starrysky.StarrySky.with().addPlayerEventListener(new SpecialPlayListener(this), "specialPlay");
        // With START_NOT_STICKY the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void playSongList(Context context, MusicListBean listBean, int songPosition) {
        // Posted before the songInfos check, so the current entry changes even when the entry
        // cannot be played.
        MusicInfoLiveData.getInstance().postValue(listBean);
        if (listBean.getSongInfos() != null && listBean.getSongInfos().size() > 0) {
            int mode = new SharedPrefs(context, "music_sp").getInt("play_mode", 100);
            // The previous playback is stopped before playMusic starts the new list at
            // songPosition.
            com.lzx.starrysky.StarrySky.with().stopMusic();
            com.lzx.starrysky.StarrySky.with().playMusic(listBean.getSongInfos(), songPosition);
            // Repeat mode 100 is always passed, and the flag is true only when the saved play_mode
            // is something else; with no saved value the default 100 gives (100, false).
            com.lzx.starrysky.StarrySky.with().setRepeatMode(100, mode != 100);
        } else {
            ToastUtil.show(context, "数据错误，无法切换");
        }
    }

    @Override
    public void loadChapterList(Map<String, String> params, BaseActivity baseActivity) {
        // Paired with hideLoading in both branches of SpecialAlbumCallback.
        baseActivity.showLoading();
        HttpManager.with(new GetRequest("home/specialAlbumDetail_1").params(params)).enqueue(new SpecialAlbumCallback(baseActivity));
    }

    @Override
    public void playSongListById(Context context, int songListId) {
        // -2: 没有可听的一集，提示权益过期
        if (songListId == -2) {
            MusicVipLiveData.getInstance().postValue(-2);
            return;
        }
        // Before the album list arrives there is nothing to search, so the call is dropped
        // silently; an id missing from the list is likewise ignored.
        if (AllMusicLiveData.getInstance().getValue() == null) {
            return;
        }
        for (MusicListBean bean : AllMusicLiveData.getInstance().getValue()) {
            if (songListId == bean.getSongListId()) {
                // Playback starts 100 ms later at track 0. new Handler() binds to the calling
                // thread's Looper, so this must run on a thread that has one.
                new Handler().postDelayed(new DelayedPlayTask(this, context, bean), 100);
                break;
            }
        }
    }

    @Override
    public void stopListening() {
        // The song and position are captured before clearPlayList and stopMusic reset the player;
        // dividing by 1000 turns milliseconds into the seconds sent below.
        SongInfo songInfo = com.lzx.starrysky.StarrySky.with().getNowPlayingSongInfo();
        long position = com.lzx.starrysky.StarrySky.with().getPlayingPosition() / 1000;
        com.lzx.starrysky.StarrySky.with().clearPlayList();
        com.lzx.starrysky.StarrySky.with().stopMusic();
        com.lzx.starrysky.StarrySky.with().clearPlayerEventListener();
        // After this a later playSongListById finds no list and returns, until the album is loaded
        // again.
        MusicInfoLiveData.getInstance().clear();
        AllMusicLiveData.getInstance().clear();
        MusicStatusLiveData.getInstance().clear();
        Map<String, String> map = new HashMap<>();
        // headData decides where the record goes: a chapterId key takes precedence, otherwise a
        // specialAlbumId key; a song with neither sends nothing. Example: album "12", song id "34"
        // at 95500 ms sends specialAlbumId 12, serialsResourceId 34 and seconds 95.
        if (songInfo != null && songInfo.getHeadData().get("chapterId") != null) {
            // 从听课文切换过来：保存那一课的听课进度
            map.put("chapterId", songInfo.getHeadData().get("chapterId"));
            map.put("chapterVideoId", songInfo.getSongId());
            map.put("seconds", String.valueOf(position));
            HttpManager.with(new FormRequest("chapter/saveListenClassProcess").params(map)).enqueue(new RecordCallback());
        } else if (songInfo != null && songInfo.getHeadData().get("specialAlbumId") != null) {
            map.put("specialAlbumId", songInfo.getHeadData().get("specialAlbumId"));
            map.put("serialsResourceId", songInfo.getSongId());
            // type 2 and recordType 1 are fixed for every album record.
            map.put("type", "2");
            map.put("recordType", "1");
            map.put("seconds", String.valueOf(position));
            HttpManager.with(new FormRequest("home/doRecordSpecialAlbum").params(map)).enqueue(new RecordCallback());
        }
    }

    @Override
    public void checkWindowPermission(Context context) {
        // The permission check runs against the application context, while the callback keeps the
        // original context for its broadcast.
        FloatWindowHelper.getInstance().requestPermission(context.getApplicationContext(), new WindowPermissionCallback(this, context));
    }
}
