/*
 * Measures and empties the internal and external cache folders together. getTotalCacheSize walks
 * both trees recursively and sums the file lengths, and clearCache deletes each folder's entries
 * through FileUtils.deleteDir.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存: the app's cache folders (internal and external).
 */
public class CacheUtils {
    private CacheUtils() {
    }

    /** e.g. "0KB", "1.5MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null, which sizeOf counts as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024 * 1024) {
            // The pattern "0.#" keeps one decimal and drops a trailing zero: 1536 bytes gives
            // 1.5KB, 2048 gives 2KB and 0 gives 0KB.
            return new DecimalFormat("0.#").format(size / 1024.0) + "KB";
        }
        return new DecimalFormat("0.#").format(size / 1024.0 / 1024.0) + "MB";
    }

    public static void clearAllCache(Context context) {
        clearCache(context);
    }

    public static void clearCache(Context context) {
        // Only the entries are deleted; the cache folders themselves stay.
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a folder can't be read, which adds nothing to the size.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clearFolder(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteDir(child);
            }
        }
    }
}
