/*
 * Formats today's date as yyyy-MM-dd and compares two such strings by calendar day.
 */
package com.lanbevan.bj.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * One formatter with the China locale is shared by both methods, so both use the same pattern.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String getCurrentDate() {
        return DATE_FORMAT.format(new Date());
    }

    /**
     * Null or empty input returns false, and text that cannot be parsed is caught below and also
     * returns false.
     */
    public static boolean isSameDay(String date1, String date2) {
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return false;
        }
        try {
            // Parsing is lenient by default, so a day 32 rolls over into the next month;
            // parse(String) also ignores any text after the day.
            Date dateEntity1 = DATE_FORMAT.parse(date1);
            Date dateEntity2 = DATE_FORMAT.parse(date2);
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTime(dateEntity1);
            calendar2.setTime(dateEntity2);
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                    calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
