/*
 * Event holding a number and a label. Three constructors allow both, only the number (label stays
 * null), or neither (number 0, label null).
 */
package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

public class PairEvent implements Event {

    private int number;
    private String label;

    public PairEvent(int number, String label) {
        this.number = number;
        this.label = label;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public PairEvent() {
    }

    public PairEvent(int number){
        this.number = number;
    }
}
