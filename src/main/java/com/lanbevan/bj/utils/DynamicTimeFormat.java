/*
 * Plugs into DateFormat so callers can format a date: format wraps describe's relative wording in
 * the pattern with String.format. describe picks the first matching bucket, first from the elapsed
 * time and then from calendar days and years compared in a China-locale Calendar.
 */
package com.lanbevan.bj.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The refresh header's "last updated" time, said relative to now and put into a pattern such as
 * "更新于 %s": 刚刚, N分钟前, today's HH:mm, 昨天 HH:mm, MM-dd HH:mm this year, else yyyy-MM-dd.
 */
public class DynamicTimeFormat extends DateFormat {

    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        this.pattern = pattern;
        // DateFormat's own clone, equals and hashCode use calendar and numberFormat, so both are
        // set even though format never reads them.
        this.calendar = Calendar.getInstance(Locale.CHINA);
        this.numberFormat = java.text.NumberFormat.getInstance(Locale.CHINA);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        // The pattern needs exactly one %s; "更新于 %s" with a date 30 seconds old gives "更新于 刚刚".
        return toAppendTo.append(String.format(Locale.CHINA, pattern, describe(date)));
    }

    private static String describe(Date date) {
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        // Minutes are truncated, so 125 seconds gives 2分钟前. A date in the future has a negative
        // diff and skips both relative buckets.
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return (diff / (60 * 1000L)) + "分钟前";
        }
        Calendar then = Calendar.getInstance(Locale.CHINA);
        then.setTime(date);
        Calendar today = Calendar.getInstance(Locale.CHINA);
        today.setTimeInMillis(now);
        if (sameDay(then, today)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        Calendar yesterday = (Calendar) today.clone();
        // add moves back across month and year ends, so on 1 January the previous 31 December
        // counts as yesterday.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, yesterday)) {
            return new SimpleDateFormat("昨天 HH:mm", Locale.CHINA).format(date);
        }
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Relative texts can't be read back into a date: parsing always fails.
     */
    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
