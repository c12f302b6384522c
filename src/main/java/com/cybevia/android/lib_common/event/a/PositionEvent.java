/*
 * Event describing a position with start, step and end values. Every setter returns the event, so
 * calls can be chained.
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class PositionEvent implements Event {
    private int start;
    /**
     * Defaults to -1 rather than 0, so a reader can tell when no position was set, while the other
     * fields default to 0.
     */
    private int position = -1;
    private int step;
    private int end;

    public int getStart() {
        return start;
    }

    public int getPosition() {
        return position;
    }

    public int getStep() {
        return step;
    }

    public int getEnd() {
        return end;
    }

    public PositionEvent setStart(int start) {
        this.start = start;
        return this;
    }

    public PositionEvent setPosition(int position) {
        this.position = position;
        return this;
    }

    public PositionEvent setStep(int step) {
        this.step = step;
        return this;
    }

    public PositionEvent setEnd(int end) {
        this.end = end;
        return this;
    }
}
