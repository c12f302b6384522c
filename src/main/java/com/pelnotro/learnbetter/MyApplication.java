/*
 * Application entry point. It installs MultiDex and Tinker in attachBaseContext, before onCreate.
 * onCreate then runs the base setup, a library call, the music player setup, and the video player
 * settings. The music setup registers a receiver for next and previous actions and configures
 * StarrySky with caching, a notification that opens a music activity, and app-managed audio focus.
 * It then starts StarrySky with a connection that broadcasts when the service binds.
 */
package com.pelnotro.learnbetter;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyConfig;
import com.music.NotificationReceiver;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.bugly.beta.Beta;
import com.cybevia.android.lib_common.base.BaseApplication;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MyApplication extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after super.attachBaseContext, once the base context is attached,
        // and before any class from a secondary dex is needed.
        MultiDex.install(base);
        /***** Tinker 热更新框架 *****/
        Beta.installTinker();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        com.evmeto.bestpay.c_2.a(this);
        initMusicPlayer();
        // Sets the Ijk log level to errors only, then picks the Exo2 manager as the player engine
        // used by PlayerFactory.
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);  //EXOPlayer内核
    }

    private void initMusicPlayer() {

        //设置通知栏样式
        com.lzx.starrysky.notification.NotificationConfig.Builder notificationConfig = new com.lzx.starrysky.notification.NotificationConfig.Builder();
        //设置点击通知栏后启动的 Activity 页面
        notificationConfig.setTargetClass("com.music.MusicActivity");
        NotificationReceiver receiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        // Only these two action strings reach the receiver. It is registered on the application
        // context and is not unregistered in the code shown.
        filter.addAction("zjx_music_next_action");
        filter.addAction("zjx_music_previous_action");
        registerReceiver(receiver, filter);

        // Files are cached under the music folder on external storage. Focus is not managed
        // automatically, so the MusicPlaybackListener handles pausing.
        StarrySkyConfig starrySkyConfig = new StarrySkyConfig()
                .newBuilder()
                .isOpenCache(true)
                .isUserService(true)
                .setCacheDestFileDir(Environment.getExternalStorageDirectory()
                        + "/zjx_pad/music")
                .isOpenNotification(true)
                .setNotificationConfig(notificationConfig.build())
                .isCreateRefrainPlayer(true)
                .isAutoManagerFocus(false)
                .setOnAudioFocusChangeListener(new MusicPlaybackListener(this));

        // The MusicServiceConnection passed here sends the service-connected broadcast.
        StarrySky.init(this, starrySkyConfig.build(), new MusicServiceConnection(this));
    }

}
