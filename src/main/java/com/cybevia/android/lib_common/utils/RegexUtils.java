/*
 * Checks text against precompiled patterns; null text always gives false.
 */
package com.cybevia.android.lib_common.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class RegexUtils {
    /**
     * Matches 1, then 3–9, then nine more digits: 13800138000 matches, 12800138000 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The + needs at least one digit, so empty text is false.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    private RegexUtils() {
    }

    /** A mainland mobile number: 11 digits starting 13–19. */
    public static boolean isMobile(CharSequence phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isNumber(CharSequence text) {
        return text != null && NUMBER.matcher(text).matches();
    }
}
