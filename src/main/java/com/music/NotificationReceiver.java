/*
 * Handles the next and previous actions sent from the notification. For each broadcast it builds a
 * controller and an order helper for the current album's type, reads that album's songListId, and
 * plays the neighbouring id. Unknown actions fall through with no effect.
 */
package com.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.music.datalives.MusicInfoLiveData;

public class NotificationReceiver extends BroadcastReceiver {
    private MusicServiceCallback playbackController;
    private ChapterConverter playOrderHelper;
    private int songListId;

    /**
     * 接收通知点击事件
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action is ignored before any work is done.
        if (TextUtils.isEmpty(action)) return;
        // When there is no current album the fields are not rebuilt, and while they are still null
        // the guards below drop the action.
        if (MusicInfoLiveData.getInstance().getValue() != null) {
            playbackController = new MusicServiceFactory().createService(MusicInfoLiveData.getInstance().getValue().getType());
            playOrderHelper = new MusicServiceFactory().createPlayer(MusicInfoLiveData.getInstance().getValue().getType(), context);
            songListId = MusicInfoLiveData.getInstance().getValue().getSongListId();
        }
        if (action.equals("zjx_music_next_action")) {
            // Next asks the helper for the id after songListId and passes it to playById.
            if (playbackController == null || playOrderHelper == null) return;
            playbackController.playById(context, playOrderHelper.getNextId(songListId));
        }else if (action.equals("zjx_music_previous_action")){
            if (playbackController == null || playOrderHelper == null) return;
            playbackController.playById(context, playOrderHelper.getPreviousId(songListId));
        }
    }
}
