/*
 * Converts a list of Objects to Integers by casting each element in order; null input gives null,
 * null elements stay null, and a non-Integer element throws ClassCastException.
 */
package net.renleria.common.util;

import java.util.ArrayList;
import java.util.List;

public class HqTypeConversion {
    public static List<Integer> ListObjectToListInteger(List<Object> listObjects) {
        List<Integer> listIntegers = null == listObjects ? null : new ArrayList<Integer>(listObjects.size());
        if (null != listIntegers) {
            for (int i = 0, len = listObjects.size(); i < len; i++) {
                listIntegers.add((Integer) listObjects.get(i));
            }
        }
        return listIntegers;
    }

}
