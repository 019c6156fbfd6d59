/*
 * Formats and parses calendar dates as strings with SimpleDateFormat, turning failures into null
 * or 0 instead of exceptions. A new formatter is built on every call, so no formatter is shared
 * between threads.
 */
package com.lanvinor.zhyg.view.weidget.wheelview;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期选择用到的日期工具
 */
public class DateUtils {

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String currentMonth() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 毫秒时间转成 yyyy-MM-dd
     */
    public static String currentTimes(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * yyyy/MM/dd（或 yyyy-MM-dd）转成毫秒时间，解析不了时为 0
     */
    public static long dataToTime(String time) {
        // Dashes become slashes so one pattern reads both forms. A null input skips parsing and
        // gives 0. parse stops where the pattern ends, so any trailing text is ignored.
        Date date = time == null ? null : parseDate(time.replace("-", "/"), "yyyy/MM/dd");
        return date == null ? 0 : date.getTime();
    }

    /**
     * 按格式解析，解析不了时为 null
     */
    public static Date parseDate(String time, String format) {
        try {
            // Any exception ends in null, whether the text cannot be read or the pattern itself is
            // null or malformed.
            return new SimpleDateFormat(format).parse(time);
        } catch (Exception e) {
            return null;
        }
    }
}
