/*
 * Sorts a list in place by a field named at run time, read by reflection from the element's class
 * or the nearest superclass that declares it. Two numbers are compared as doubles and anything
 * else as the text String.valueOf gives, so a missing field or a null value compares as "null". A
 * descending sort negates each result.
 */
package com.cybevia.android.lib_common.utils;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按字段排序
 */
public class SortUtils {
    private SortUtils() {
    }

    /** Sorts list in place by the named field (numbers numerically, other values as text). */
    public static <T> void sortByField(List<T> list, final boolean ascending, final String fieldName) {
        if (list == null || list.size() < 2) {
            return;
        }
        // Collections.sort is stable, so elements with equal field values keep their order.
        Collections.sort(list, new FieldComparator<T>(fieldName, ascending));
    }

    private static class FieldComparator<T> implements Comparator<T> {
        private final String fieldName;
        private final boolean ascending;

        FieldComparator(String fieldName, boolean ascending) {
            this.fieldName = fieldName;
            this.ascending = ascending;
        }

        @Override
        public int compare(T a, T b) {
            Object x = read(a);
            Object y = read(b);
            int result;
            if (x instanceof Number && y instanceof Number) {
                // Integer 10 and Long 9 compare as 10.0 against 9.0. If only one side is a number,
                // both go to text, where "10" sorts before "9".
                result = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            } else {
                result = String.valueOf(x).compareTo(String.valueOf(y));
            }
            return ascending ? result : -result;
        }

        private Object read(T item) {
            for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(fieldName);
                    // setAccessible lets private fields be read.
                    f.setAccessible(true);
                    return f.get(item);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // look in the superclass
                }
            }
            // Reached when no class in the chain declares the field.
            return null;
        }
    }
}
