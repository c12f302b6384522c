/*
 * Event carrying one boolean flag, set in the constructor and changeable through its setter.
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class BooleanEvent implements Event {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }
}
