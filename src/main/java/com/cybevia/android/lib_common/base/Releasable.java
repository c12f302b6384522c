package com.cybevia.android.lib_common.base;

/**
 * 标记接口: every model contract extends it; release() frees what the model holds.
 */
public interface Releasable {
    default void release() {
    }
}
