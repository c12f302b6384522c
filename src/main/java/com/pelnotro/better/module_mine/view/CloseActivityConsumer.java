/*
 * Each time accept runs, it finishes the LeaderBoardActivity it was built with. The Unit value
 * carries no data and is ignored.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class CloseActivityConsumer implements Consumer<Unit> {

    final LeaderBoardActivity activity;

    CloseActivityConsumer(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        activity.finish();
    }
}
