package com.cybevia.android.lib_common.base;

/**
 * 标记接口: every presenter contract extends it.
 */
public interface Marker {
}
