/*
 * Formats Date values and epoch-millisecond longs or strings as text through one helper that
 * builds a new SimpleDateFormat on each call, so no formatter is shared between threads.
 */
package com.lanvinor.zhyg.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示（服务端时间为毫秒数）
 */
public class DateUtils {

    public static String dateToString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 年月日 时分秒 */
    public static String timedate(long time) {
        return dateToString(new Date(time), "yyyy-MM-dd HH:mm:ss");
    }

    /** 年月日 时分 */
    public static String timetmine(long time) {
        return dateToString(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /** 毫秒数的字符串 */
    public static String timet(String time) {
        // Long.parseLong throws NumberFormatException on null or non-numeric text.
        return timedate(Long.parseLong(time));
    }
}
