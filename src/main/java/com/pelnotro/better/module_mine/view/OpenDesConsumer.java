/*
 * Each time accept runs, it opens LeaderBoardDesActivity on top of the LeaderBoardActivity it
 * holds, using that activity's context field for the Intent.
 */
package com.pelnotro.better.module_mine.view;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class OpenDesConsumer implements Consumer<Unit> {

    final LeaderBoardActivity activity;

    OpenDesConsumer(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.startActivity(new Intent(activity.context, LeaderBoardDesActivity.class));
    }
}
