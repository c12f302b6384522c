/*
 * On each emission, submits a clock-in through the activity's presenter with an empty parameter
 * map. The cast requires that presenter to be a ClockPresenterImpl; any other type throws
 * ClassCastException.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import java.util.HashMap;

class ClockInRefreshConsumer implements Consumer<Unit> {
    final ClockInDesActivity activity;

    ClockInRefreshConsumer(ClockInDesActivity clockInDesActivity) {
        this.activity = clockInDesActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        ((ClockPresenterImpl) activity.presenter).submitClock(new HashMap<>());
    }
}
