/*
 * Closes the leader-board description screen by calling finish on the held activity whenever a
 * throttled back-button click arrives.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class BackClickConsumer implements Consumer<Unit> {
    final LeaderBoardDesActivity activity;

    BackClickConsumer(LeaderBoardDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
}
