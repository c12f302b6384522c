package com.milalio.ai.middleware.manager.pad.b;

/**
 * 常量工具类
 */
public class AppConstants {
    // Log打印TAG
    public static final String TAG = "NXMidlleWare";
}
