/*
 * Declares the playback operations a service provides, plus aliases that forward to them so
 * screens and receivers can use either name. The one default method that does not forward opens
 * the system overlay-permission page for this app.
 */
package com.music;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.base.BaseActivity;

import java.util.Map;

/**
 * 播放控制：由播放服务实现（类型1 ReadBookService，类型2 SpecialMusicService）。
 * The services implement the first five; the screen and the receivers call them by the names below.
 */
public interface MusicServiceCallback {
    void playSongList(Context context, MusicListBean listBean, int songPosition);

    void loadChapterList(Map<String, String> params, BaseActivity baseActivity);

    void playSongListById(Context context, int songListId);

    void stopListening();

    void checkWindowPermission(Context context);

    default void playAt(Context context, MusicListBean listBean, int songPosition) { playSongList(context, listBean, songPosition); }

    default void loadData(Map<String, String> params, BaseActivity baseActivity) { loadChapterList(params, baseActivity); }

    /**
     * Despite its name, this two-argument loadSongList plays by id; the one-argument overload
     * further down opens the overlay settings page instead.
     */
    default void loadSongList(Context context, int songListId) { playSongListById(context, songListId); }

    default void playById(Context context, int songListId) { playSongListById(context, songListId); }

    default void reset() { stopListening(); }

    default void updateFloatWindow(Context context) { checkWindowPermission(context); }

    /** 悬浮窗权限弹窗的「现在去开启」：打开系统的悬浮窗设置页 */
    default void loadSongList(Context context) {
        // The package: URI narrows the settings screen to this app's own overlay switch; no
        // FLAG_ACTIVITY_NEW_TASK is added, so callers pass a context that can start an activity
        // directly.
        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
    }
}
