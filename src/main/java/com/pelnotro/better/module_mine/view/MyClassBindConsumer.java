/*
 * RxJava consumer that switches the my-class screen to its out list by calling showOutList on each
 * emission; the Unit is ignored.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class MyClassBindConsumer implements Consumer<Unit> {
    final MyClassActivity activity;

    MyClassBindConsumer(MyClassActivity myClassActivity) {
        this.activity = myClassActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.showOutList();
    }
}
