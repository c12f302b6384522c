/*
 * Event pairing a text label with a count; both setters return the event so they can be chained,
 * and unset fields stay null and 0.
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class LabelEvent implements Event {

    private String label;
    private int count;

    public LabelEvent setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public LabelEvent setCount(int count) {
        this.count = count;
        return this;
    }
}
