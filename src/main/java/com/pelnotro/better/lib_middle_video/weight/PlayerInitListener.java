/*
 * Player-init listener built with a BaseVideoActivity; on init success it only logs a fixed
 * message and uses neither the player, the model nor the activity.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.cybevia.android.lib_common.utils.LogUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerInitListener implements IPlayerInitSuccessListener {
    final BaseVideoActivity activity;

    PlayerInitListener(BaseVideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPlayerInitSuccess(IMediaPlayer iMediaPlayer, GSYModel gSYModel) {
        LogUtils.log("IPlayerInitSuccessListener");
    }
}
