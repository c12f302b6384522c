/*
 * RxJava consumer that returns the my-class screen to its class list through showMyClassList each
 * time its stream emits.
 */
package com.pelnotro.better.module_mine.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class MyClassDismissConsumer implements Consumer<Unit> {
    final MyClassActivity activity;

    MyClassDismissConsumer(MyClassActivity myClassActivity) {
        this.activity = myClassActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.showMyClassList();
    }
}
