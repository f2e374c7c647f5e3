/*
 * Null-tolerant emptiness test accepting a List of any element type.
 */
package com.zaltatro.efile.utils;

import java.util.List;

public class ListUtil {

    /**
     * 列表是否为空：null 或没有元素都算空
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
