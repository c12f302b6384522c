/*
 * RxJava consumer that finishes the clock-in description activity every time its stream emits,
 * ignoring the Unit value.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class ClockInFinishConsumer implements Consumer<Unit> {
    final ClockInDesActivity activity;

    ClockInFinishConsumer(ClockInDesActivity clockInDesActivity) {
        this.activity = clockInDesActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}
