package com.cybevia.android.lib_common.event.a;

import com.cybevia.android.lib_common.event.Event;

/**
 * 结果事件: type says what happened (1: a chapter's words were learnt), data carries its id.
 */
public class ResultEvent implements Event {
    private int type;
    private int data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
