/*
 * Null-tolerant emptiness tests: isNotEmpty is the exact negation of isEmpty, so null counts as
 * empty in both.
 */
package com.obdedex.tsportapp.mvp.tools;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists.
 */
public class ListUtil {

    private ListUtil() {
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
