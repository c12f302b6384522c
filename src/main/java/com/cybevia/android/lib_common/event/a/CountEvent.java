/*
 * Event carrying an integer count, which defaults to 0 when the no-argument constructor is used.
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class CountEvent implements Event {

    private int count;

    public CountEvent() {
    }

    public int getCount() {
        return count;
    }

    public CountEvent(int count) {
        this.count = count;

    }

    public void setCount(int count) {

        this.count = count;
    }
}
