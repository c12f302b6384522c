// Stand-in for ViseUtils' Check (com.vise.utils.assist.Check, not served by Maven Central), under the
// obfuscated name the app calls: a(x) = Check.isEmpty(x) for text and collections.
package com.vise.utils.assist;

import java.util.Collection;

public class d_2 {
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
