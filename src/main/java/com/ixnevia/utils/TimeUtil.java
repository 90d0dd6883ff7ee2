/*
 * Static date helpers built on SimpleDateFormat with the China locale; each call builds its own
 * formatter, so no formatter object is shared between threads.
 */
package com.ixnevia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与日期计算
 */
public class TimeUtil {

    /**
     * 两个日期相差的天数（按日历日算，不看时分秒），end早于start时为负数
     */
    public static int daysBetween(Date start, Date end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so 23:59 on one day and
        // 00:01 on the next are one day apart, not zero.
        long startDay = sdf.parse(sdf.format(start)).getTime();
        long endDay = sdf.parse(sdf.format(end)).getTime();
        // 四舍五入，避开夏令时带来的23/25小时的一天
        return (int) Math.round((endDay - startDay) / (1000d * 3600 * 24));
    }

    /**
     * 按给定格式格式化时间
     */
    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间转成日期，如 "05月20日"
     */
    public static String getLong5DataStr(long millis) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 秒级时间戳字符串转成 "yyyy-MM-dd HH:mm"，不是数字时原样返回
     */
    public static String getLong3tDateStr(String seconds) {
        try {
            // Seconds are scaled to milliseconds; null input throws NullPointerException at trim
            // and non-numeric input throws NumberFormatException, and both land in the catch,
            // which returns "" for null.
            long millis = Long.parseLong(seconds.trim()) * 1000;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
        } catch (RuntimeException e) {
            return Utils.nullToEmpty(seconds);
        }
    }
}
