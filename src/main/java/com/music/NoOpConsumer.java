/*
 * Accepts events and ignores them.
 */
package com.music;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class NoOpConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    NoOpConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {

    }
}
