/*
 * Observes a list of string ids and stores each emitted list in the activity's pendingWords field.
 * Every emission replaces the previous value outright.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import androidx.lifecycle.Observer;

import java.util.List;

class LiteracyDirectoryListObserver implements Observer<List<String>> {

    final LiteracyDirectoryListActivity activity;

    LiteracyDirectoryListObserver(LiteracyDirectoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<String> ids) {
        // The activity gets this list by reference, and it can be null if null is posted.
        activity.pendingWords = ids;
    }
}
