/*
 * Owns the single overlay view for audio playback, tracked in floatView. show adds it once,
 * updateProgress rewrites the title and bar from StarrySky while the view exists, and stop removes
 * it and then pushes status 3 through MusicStatusLiveData.
 */
package com.music.windowUtil;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzx.basecode.SongInfo;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.pelnotro.better.lib_middle_audio.R;

/**
 * 音频悬浮窗：权限检查与申请，显示正在播放的标题和进度，点击回到播放页。
 */
public class FloatWindowHelper {
    private static final FloatWindowHelper instance = new FloatWindowHelper();
    /**
     * Non-null exactly while the view is attached to the WindowManager; isShowing and
     * updateProgress rely on it.
     */
    private View floatView;

    public static FloatWindowHelper getInstance() {
        return instance;
    }

    public boolean hasPermission(Context context) {
        // Below API 23 the overlay permission is granted at install time, so no runtime check is
        // made.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public boolean isShowing() {
        return floatView != null;
    }

    /**
     * 回调是否有权限（不打开设置页：去开启是播放页权限弹窗按钮的事）。
     */
    public void requestPermission(Context context, PermissionCallback callback) {
        callback.onResult(hasPermission(context));
    }

    /**
     * 显示悬浮窗（已显示时只刷新）。
     */
    public void show(Context context) {
        if (floatView == null) {
            floatView = LayoutInflater.from(context).inflate(R.layout.layout_music_float_window, null);
            floatView.setOnClickListener(new FloatWindowClickListener());
            // WRAP_CONTENT in both directions. FLAG_NOT_FOCUSABLE leaves key input to the window
            // behind. TYPE_APPLICATION_OVERLAY is required from API 26, and older versions use
            // TYPE_PHONE.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.END | Gravity.BOTTOM;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(floatView, lp);
        }
        // Refreshes immediately with StarrySky's current values instead of waiting for the next
        // progress tick.
        updateProgress(com.lzx.starrysky.StarrySky.with().getPlayingPosition(), com.lzx.starrysky.StarrySky.with().getDuration());
    }

    /**
     * 刷新悬浮窗上的标题和进度（毫秒）。
     */
    public void updateProgress(long position, long duration) {
        if (floatView == null) {
            return;
        }
        SongInfo songInfo = com.lzx.starrysky.StarrySky.with().getNowPlayingSongInfo();
        ((TextView) floatView.findViewById(R.id.music_float_title)).setText(songInfo == null ? "" : songInfo.getSongName());
        ProgressBar progressBar = floatView.findViewById(R.id.music_float_progress);
        // setMax runs first so setProgress is clamped against the new duration. The int casts hold
        // for values up to Integer.MAX_VALUE ms, about 24.8 days.
        progressBar.setMax((int) duration);
        progressBar.setProgress((int) position);
    }

    /**
     * 停止（退出登录、换年级）：关闭悬浮窗，并通知播放服务停止（MusicStatusLiveData 3，服务保存进度并清空列表）。
     */
    public void stop() {
        if (floatView != null) {
            ((WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
            floatView = null;
        }
        // setValue, not postValue, so stop must be called on the main thread; active observers
        // such as MusicStatusObserver receive 3 synchronously before reset runs.
        MusicStatusLiveData.getInstance().setValue(3);
        MusicStatusLiveData.getInstance().reset();
    }

    /**
     * Invoked by requestPermission synchronously, on the caller's thread.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }
}
