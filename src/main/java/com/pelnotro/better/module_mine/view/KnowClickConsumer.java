/*
 * Closes the leader-board description screen when a throttled click on its acknowledge button
 * arrives, by calling finish on the activity.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class KnowClickConsumer implements Consumer<Unit> {
    final LeaderBoardDesActivity activity;

    KnowClickConsumer(LeaderBoardDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
}
