/*
 * RxJava consumer that finishes the buy-class activity each time its stream emits; the Unit value
 * itself is ignored.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class BuyClassFinishConsumer implements Consumer<Unit> {
    final BuyClassActivity activity;

    BuyClassFinishConsumer(BuyClassActivity buyClassActivity) {
        this.activity = buyClassActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}
