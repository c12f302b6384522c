/*
 * Reopens MusicActivity from the overlay using the current entry's type. FLAG_ACTIVITY_NEW_TASK is
 * needed because the view's context is the application context passed to show, not an activity.
 */
package com.music.windowUtil;

import android.content.Intent;
import android.view.View;

import com.music.MusicActivity;
import com.music.bean.MusicListBean;
import com.music.datalives.MusicInfoLiveData;

/**
 * 点击悬浮窗：按正在播放的类型（类型2带专辑id）回到播放页。
 */
class FloatWindowClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        MusicListBean bean = MusicInfoLiveData.getInstance().getValue();
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(view.getContext(), MusicActivity.class).putExtra("type", bean.getType())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The album id is read from the first track's headData, where SpecialDataConverter stores
        // it as a string, and parsed back to an int; without it no extra is added.
        String albumId = bean.getSongInfos().isEmpty() ? null : bean.getSongInfos().get(0).getHeadData().get("specialAlbumId");
        if (albumId != null) {
            intent.putExtra("specialAlbumId", Integer.parseInt(albumId));
        }
        view.getContext().startActivity(intent);
    }
}
