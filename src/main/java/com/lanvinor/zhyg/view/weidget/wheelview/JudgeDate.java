package com.lanvinor.zhyg.view.weidget.wheelview;

import java.text.SimpleDateFormat;

/**
 * 判断字符串是否是给定格式的日期
 */
public class JudgeDate {

    public static boolean isDate(String date, String format) {
        try {
            new SimpleDateFormat(format).parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
