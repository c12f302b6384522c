/*
 * Implements an RxJava Consumer that finishes WrongBookDetailActivity each time the stream it
 * subscribes to emits, ignoring the Unit value.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * 点击回退结束当前页面
 */

class WrongBookDetailFinishConsumer implements Consumer<Unit> {
    final WrongBookDetailActivity activity;

    WrongBookDetailFinishConsumer(WrongBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
}
