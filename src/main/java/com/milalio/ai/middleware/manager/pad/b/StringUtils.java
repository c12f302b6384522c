package com.milalio.ai.middleware.manager.pad.b;

/**
 * 字符串工具类
 */
public class StringUtils {

    // null, "" and text of only blanks count as empty
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
