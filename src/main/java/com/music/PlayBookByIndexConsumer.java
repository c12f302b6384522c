/*
 * Loads the list that playOrderHelper gives as previous before activity.songListId. A result of -1
 * means there is no previous list, and nothing happens.
 */
package com.music;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class PlayBookByIndexConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    PlayBookByIndexConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (activity.playOrderHelper.previousId(activity.songListId) == -1) {
            return;
        }
        activity.playbackController.loadSongList(activity.context, activity.playOrderHelper.previousId(activity.songListId));
    }
}
