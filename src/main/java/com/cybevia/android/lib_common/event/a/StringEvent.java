/*
 * Event carrying one string, set by a setter that returns the event for chaining.
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class StringEvent implements Event {
    private String text;

    public String getText() {
        return text;
    }

    public StringEvent setText(String text) {
        this.text = text;
        return this;
    }
}
