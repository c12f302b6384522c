/*
 * Drives chapter audio playback through StarrySky and reports listening to the server. The service
 * is its own LifecycleOwner and moves its registry through create, start, resume, stop and
 * destroy, so its LiveData observers follow the service lifetime. onStartCommand sets the context
 * and preferences and starts the player listener and progress timer. loadChapterList starts the
 * two-step catalogue fetch, playSongListById and playSongList start a list, and stopListening
 * tears down player state and saves the final position. Package-visible fields are read by the
 * helper callbacks.
 */
package com.music.readbook;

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
import com.music.TimerTaskManager;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.datalives.MusicVipLiveData;
import com.music.windowUtil.FloatWindowHelper;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.net.HttpManager;
import com.cybevia.android.lib_common.net.request.BodyRequest;
import com.cybevia.android.lib_common.net.request.FormRequest;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReadBookService extends Service implements MusicServiceCallback,LifecycleOwner {
    /**
     * Observers registered with this owner stay active until onDestroy moves the registry to
     * DESTROYED, which removes them.
     */
    private LifecycleRegistry lifecycleRegistry=new LifecycleRegistry(this);
    private TimerTaskManager timerTaskManager;
    private String songListName;

    /**
     * context and sp are set in onStartCommand; playSongList and ServicePlayListener create sp
     * themselves if it is still null.
     */
    Context context;
    SharedPrefs sp;

    private void observeMusicStatus(){
        MusicStatusLiveData.getInstance().observe(this, new MusicStatusObserver(this));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    @Override
    public IBinder onBind(Intent intent) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Binding always throws after marking the registry resumed, so the service has to be
        // started rather than bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }



    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);


        observeMusicStatus();
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (timerTaskManager!=null){
            timerTaskManager.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context=this;
        sp = new SharedPrefs(this, "music_sp");
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        initPlayer();
        // Not recreated after the system kills it; it runs again only on a new start command.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }

    final void finishDailyTask(){
        HashMap<String,Object> map=new HashMap<>();
        // Reports one finished unit of daily task type 5; the result is ignored.
        map.put("finishNum",1);
        map.put("dailyTaskType",5);
        HttpManager.with(new BodyRequest("clock/doFinishDailyTask").json(GsonHelper.getGson().toJson(map))).enqueue(new EmptyCallback(this));
    }

    private void initPlayer(){
        // Each start command registers a listener under the tag "servicePlay", while the timer is
        // created once and reused.
        com.lzx.starrysky.StarrySky.with().addPlayerEventListener(new ServicePlayListener(this),"servicePlay");
        if (timerTaskManager==null){
            timerTaskManager = new TimerTaskManager();
        }

        // The update task is replaced and the timer restarted on every start command.
        timerTaskManager.setUpdateTask(new ProgressUpdateTask(this));
        timerTaskManager.start();
    }



    @Override
    public void playSongList(Context context, MusicListBean listBean, int songPositiion) {
        //发送数据到播放界面
        MusicInfoLiveData.getInstance().postValue(listBean);
        // The list is posted to MusicInfoLiveData before this check, so the player screen receives
        // it even when it has no songs.
        if (listBean.getSongInfos()!=null && listBean.getSongInfos().size()>0){
            if (sp==null){
                sp = new SharedPrefs(context,"music_sp");
            }
            this.songListName=listBean.getSongListName();
            // A stored play_mode of 100, which is also the default, sets repeat mode 100 with the
            // flag false; any other value sets it with the flag true.
            int mode = sp.getInt("play_mode",100);

            com.lzx.starrysky.StarrySky.with().stopMusic();
            com.lzx.starrysky.StarrySky.with().playMusic(listBean.getSongInfos(), songPositiion);
            if (mode==100){
                com.lzx.starrysky.StarrySky.with().setRepeatMode(100, false);
            }else {
                com.lzx.starrysky.StarrySky.with().setRepeatMode(100, true);
            }

        }else {
            // A missing or empty song list can't be played, so the user gets a toast and the
            // previous music is restored.
            ToastUtil.show(context, "数据错误，无法切换");
            com.lzx.starrysky.StarrySky.with().restoreMusic();
        }
    }


    public void saveListenProgress(String chapterId,String videoId,long listenTime){
        Map<String,String> map =new HashMap<>();
        map.put("chapterId",String.valueOf(chapterId));
        map.put("chapterVideoId",String.valueOf(videoId));
        map.put("seconds",String.valueOf(listenTime));
        // All values are sent as strings; seconds is in whole seconds when it comes from
        // stopListening.
        HttpManager.with(new FormRequest("chapter/saveListenClassProcess")).params(map).enqueue(new SaveProgressCallback(this));
    }

    void reportBehavior(String songListName){
        //轻听课时行为上报
        Map<String,Object> params=new HashMap();
        params.put("chapterName",songListName);
        String jsonStr= GsonHelper.getGson().toJson(params);
        // Sent as a JSON body holding only chapterName.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
        HttpManager.with(new BodyRequest("behavior/addBehaviorTingKeWen").body(body)).enqueue(new ReportBehaviorCallback(this));
    }

    @Override
    public void loadChapterList(Map<String, String> params, BaseActivity baseActivity) {
        baseActivity.showLoading();
        // Loading shown here is hidden by ChapterListCallback on error or by ListenClassCallback
        // when the second request ends.
        HttpManager.with(new FormRequest("chapter/chapterList").params(params)).enqueue(new ChapterListCallback(this,baseActivity,params));
    }

    @Override
    public void playSongListById(Context context, int songListId) {
        // -2 from the lookups means no visitable chapter and raises the VIP signal instead; -1 or
        // an unknown id matches no list, so nothing plays.
        if (songListId==-2){
            MusicVipLiveData.getInstance().postValue(-2);
            return;
        }
        for (MusicListBean bean:AllMusicLiveData.getInstance().getValue()) {
            if (songListId==bean.getSongListId()){
               // Playback starts 100 ms later on a Handler tied to the calling thread's looper;
               // the loop schedules at most one list, the first match.
               new Handler().postDelayed(new DelayedPlayTask(this,context,bean),100);

                break;
            }

        }
    }

    @Override
    public void stopListening() {
        if (timerTaskManager!=null){
            timerTaskManager.stop();
        }
        // The timer is stopped first, and the song, chapter id and position are taken before the
        // play list and listeners are cleared; the position is cut from milliseconds to seconds,
        // so 95400 becomes 95.
        SongInfo songInfo=com.lzx.starrysky.StarrySky.with().getNowPlayingSongInfo();
        String chapterId=(String) songInfo.getHeadData().get("chapterId");
        String chapterVideoId= songInfo.getSongId();
        long position=com.lzx.starrysky.StarrySky.with().getPlayingPosition()/1000;
        com.lzx.starrysky.StarrySky.with().clearPlayList();
        com.lzx.starrysky.StarrySky.with().stopMusic();
        com.lzx.starrysky.StarrySky.with().clearPlayerEventListener();
        MusicInfoLiveData.getInstance().clear();
        AllMusicLiveData.getInstance().clear();
        MusicStatusLiveData.getInstance().clear();
        saveListenProgress(chapterId,chapterVideoId,position);
    }

    @Override
    public void checkWindowPermission(Context context) {
        // Asks for the overlay permission with the application context; WindowPermissionCallback
        // receives the result.
        FloatWindowHelper.getInstance().requestPermission(context.getApplicationContext(),new WindowPermissionCallback(this,context));
    }
}
