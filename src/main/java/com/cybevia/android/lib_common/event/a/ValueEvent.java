/*
 * Event carrying one integer value; its setter returns the event so it can be chained.
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class ValueEvent implements Event {
    private int value;

    public int getValue() {
        return value;
    }

    public ValueEvent setValue(int value) {
        this.value = value;
        return this;
    }
}
