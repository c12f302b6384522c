/*
 * Event holding a public integer value, with a setter that returns the event for chaining.
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class IntEvent implements Event {
    public int value;

    public int getValue() {
        return value;
    }

    public IntEvent setValue(int value) {
        this.value = value;
        return this;
    }
}
