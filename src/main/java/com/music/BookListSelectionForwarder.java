/*
 * Forwards a book list picked in the list dialog to the activity, storing its id and then loading
 * that list for playback.
 */
package com.music;

import com.music.bean.MusicListBean;
import com.music.fragment.ReadBookListDialogFragment;

class BookListSelectionForwarder implements ReadBookListDialogFragment.OnBookListSelectedListener {
    final ShowBookListConsumer owner;

    BookListSelectionForwarder(ShowBookListConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void onBookListSelected(MusicListBean musicListBean) {
        // The id is stored first, so the next and previous actions and later dialogs all read this
        // list as the current one.
        owner.activity.songListId = musicListBean.getSongListId();
        owner.activity.playbackController.loadSongList(owner.activity.context, owner.activity.songListId);
    }
}
