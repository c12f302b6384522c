/*
 * RxJava consumer that closes the second video detail activity each time its stream emits, so any
 * emitted Unit acts as a request to finish.
 */
package com.pelnotro.better.module_literacy.special.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class SpecialVideoFinishConsumer implements Consumer<Unit> {
    final SpecialVideoDetailActivity2 activity;

    SpecialVideoFinishConsumer(SpecialVideoDetailActivity2 specialVideoDetailActivity2) {
        this.activity = specialVideoDetailActivity2;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}
