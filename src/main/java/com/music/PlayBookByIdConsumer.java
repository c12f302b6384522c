/*
 * Loads the list that playOrderHelper gives as next after activity.songListId. A result of -1
 * means there is no next list, and nothing happens.
 */
package com.music;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class PlayBookByIdConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    PlayBookByIdConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (activity.playOrderHelper.nextId(activity.songListId) == -1) {
            return;
        }
        activity.playbackController.loadSongList(activity.context, activity.playOrderHelper.nextId(activity.songListId));
    }
}
