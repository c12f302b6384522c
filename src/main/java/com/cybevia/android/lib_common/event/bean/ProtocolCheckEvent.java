/*
 * Immutable event carrying whether the user agreement box is now checked.
 */
package com.cybevia.android.lib_common.event.bean;

import com.cybevia.android.lib_common.event.Event;

/**
 * 用户协议勾选状态变化
 */
public class ProtocolCheckEvent implements Event {
    private final boolean checked;

    public ProtocolCheckEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
