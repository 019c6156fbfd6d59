/*
 * Null-tolerant blank tests; trim removes only characters up to U+0020, so a full-width space is
 * not blank.
 */
package com.lanvinor.zhyg.utils;

public class StringUtils {

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
