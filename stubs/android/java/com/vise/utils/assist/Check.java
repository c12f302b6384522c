// Stand-in for ViseUtils (com.vise.xiaoyaoyou:viseutils, not served by Maven Central): emptiness checks.
package com.vise.utils.assist;

import java.util.Collection;
import java.util.Map;

/**
 * Each overload returns true for null or for zero length or size.
 */
public class Check {
    private Check() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
