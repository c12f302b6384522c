/*
 * Opens a new book list dialog for the activity's current list id and keeps it in
 * activity.readBookDialog. The user's pick is routed back through BookListSelectionForwarder.
 */
package com.music;

import com.music.fragment.ReadBookListDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class ShowBookListConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    ShowBookListConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.readBookDialog = ReadBookListDialogFragment.newInstance(this.activity.songListId);
        this.activity.readBookDialog.show(this.activity.getSupportFragmentManager(), "readBookListDialog");
        // The listener is attached after show. It is read through tryLoadData only on an item
        // click, and that click returns early while the listener is still null.
        this.activity.readBookDialog.setOnBookListSelectedListener(new BookListSelectionForwarder(this));
    }
}
