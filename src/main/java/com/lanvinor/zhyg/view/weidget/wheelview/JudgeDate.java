/*
 * Reports whether parseDate can read the string with the given pattern, so it shares that method's
 * handling of trailing text and its null result on any failure.
 */
package com.lanvinor.zhyg.view.weidget.wheelview;

/**
 * 判断字符串是否是给定格式的日期
 */
public class JudgeDate {

    public static boolean isDate(String date, String format) {
        return DateUtils.parseDate(date, format) != null;
    }
}
