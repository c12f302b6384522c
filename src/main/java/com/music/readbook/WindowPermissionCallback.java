/*
 * Receives the answer from FloatWindowHelper.requestPermission, which calls back immediately with
 * hasPermission, and turns it into UI and a broadcast.
 */
package com.music.readbook;

import android.content.Context;
import android.content.Intent;

import com.music.MusicServiceCallback;
import com.music.windowUtil.FloatWindowHelper;

/**
 * 悬浮窗权限的结果：有权限时显示（或刷新）悬浮窗；结果广播给播放页（music_window_broad_cast）。
 */
public class WindowPermissionCallback implements FloatWindowHelper.PermissionCallback {
    final MusicServiceCallback service;
    final Context context;

    public WindowPermissionCallback(MusicServiceCallback service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            // show receives the application context, so the overlay view is inflated and added
            // through it rather than through the caller.
            FloatWindowHelper.getInstance().show(context.getApplicationContext());
        }
        // Sent whether or not permission was granted, so the receiver can react to a refusal as
        // well.
        context.sendBroadcast(new Intent("music_window_broad_cast").putExtra("permission", granted));
    }
}
