/*
 * A deferred task that, when run, finishes the activity held by the given observer.
 */
package com.pelnotro.better.module_word.view;

class FinishActivityRunnable implements Runnable {

    final ClassificationFinishObserver observer;

    FinishActivityRunnable(ClassificationFinishObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.activity.finish();
    }
}
