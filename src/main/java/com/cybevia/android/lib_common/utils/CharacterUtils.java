/*
 * Tests whether text is made only of whitespace, Unicode punctuation categories or math symbols.
 */
package com.cybevia.android.lib_common.utils;

/**
 * 字符判断
 */
public class CharacterUtils {
    private CharacterUtils() {
    }

    /** True when every character is punctuation or a blank (Chinese or Western). */
    public static boolean isPunctuation(CharSequence text) {
        // Null or empty text gives false, not a vacuous true.
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            // MATH_SYMBOL counts too, so "+=" is true. The Chinese comma and brackets are
            // punctuation types, while letters, digits and currency signs such as $ make the
            // result false.
            boolean punct = Character.isWhitespace(c)
                    || type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                    || type == Character.START_PUNCTUATION || type == Character.END_PUNCTUATION
                    || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                    || type == Character.OTHER_PUNCTUATION || type == Character.MATH_SYMBOL;
            // One non-matching character ends the scan with false.
            if (!punct) {
                return false;
            }
        }
        return true;
    }
}
