package com.cybevia.android.lib_common.config;

import android.graphics.Typeface;

/**
 * 全局配置: where recordings are written (set by BaseApplication) and the fonts shared by the
 * text views that load them once.
 */
public class AppConfig {
    /** The recordings folder, ending in "/". */
    public static String storageProjectPath = "";
    public static Typeface primaryTypeface;
    public static Typeface secondaryTypeface;

    private AppConfig() {
    }
}
