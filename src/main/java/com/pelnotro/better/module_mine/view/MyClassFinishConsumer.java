/*
 * RxJava consumer that finishes the my-class activity on every emission, ignoring the Unit value.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class MyClassFinishConsumer implements Consumer<Unit> {
    final MyClassActivity activity;

    MyClassFinishConsumer(MyClassActivity myClassActivity) {
        this.activity = myClassActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}
