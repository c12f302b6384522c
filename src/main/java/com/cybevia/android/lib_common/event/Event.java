package com.cybevia.android.lib_common.event;

/**
 * 事件接口: the events posted through EventBus implement it.
 */
public interface Event {
}
