/*
 * Delayed task that shows the VIP-expired dialog on the WordListActivity reached through its
 * observer.
 */
package com.pelnotro.better.module_word.view;

class WordListDelayedRunnable implements Runnable {
    final WordListVipObserver observer;

    WordListDelayedRunnable(WordListVipObserver wordListVipObserver) {
        this.observer = wordListVipObserver;
    }

    @Override
    public void run() {
        this.observer.activity.showVipExpiredDialog();
    }
}
