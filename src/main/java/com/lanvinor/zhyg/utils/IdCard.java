/*
 * Checks an 18-character ID number step by step: shape, area prefix, birth date, then check
 * character; the first failing step returns false.
 */
package com.lanvinor.zhyg.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号码校验：地区码、出生日期、校验码（末位 X 须大写）
 */
public class IdCard {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";
    private static final String PROVINCES =
            "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82";

    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || !idCard.matches("\\d{17}[\\dX]")) {
            return false;
        }
        // contains works as membership because the tested substring is two digits and no two
        // digits in the list meet across a comma.
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return false;
        }
        String birth = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birth);
        } catch (ParseException e) {
            return false;
        }
        // Non-lenient parsing plus the format round trip rejects impossible days such as a 30th of
        // February; the plain string compare works since both sides are eight digits.
        if (!format.format(date).equals(birth) || birth.compareTo("19000101") < 0 || date.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        // sum % 11 picks the expected last character from CHECK; a remainder of 2 requires 'X'.
        return CHECK.charAt(sum % 11) == idCard.charAt(17);
    }
}
