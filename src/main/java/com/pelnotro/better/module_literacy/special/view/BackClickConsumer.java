/*
 * Closes the video list screen: each click that reaches accept, after the back button's one-second
 * throttle, calls finish() on the activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class BackClickConsumer implements Consumer<Unit> {
    
    final SpecialVideoListActivity activity;
    
    BackClickConsumer(SpecialVideoListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Unit unit) throws Exception {
        activity.finish();
    }
    
}
