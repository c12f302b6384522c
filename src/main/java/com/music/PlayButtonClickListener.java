/*
 * On click, dismisses the activity's permission dialog and then loads the song list through the
 * context-only overload of loadSongList.
 */
package com.music;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
    final MusicActivity activity;

    PlayButtonClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.permissionDialog.dismiss();
        activity.playbackController.loadSongList(activity.context);
    }
}
