package net.renleria.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for collections, maps and arrays.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * True when the array exists and every entry holds non-blank text.
     */
    public static boolean isArrayFillContent(String[] array) {
        if (isEmpty(array)) {
            return false;
        }
        for (String s : array) {
            if (s == null || s.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
