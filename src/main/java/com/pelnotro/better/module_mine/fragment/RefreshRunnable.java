/*
 * When run, calls parseCityJson on the given PersonageFragment, on whichever thread runs it.
 */
package com.pelnotro.better.module_mine.fragment;

class RefreshRunnable implements Runnable {

    final PersonageFragment fragment;

    RefreshRunnable(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.parseCityJson();
    }
}
