/*
 * Parses the time in the device's default time zone and picks the largest unit that fits,
 * truncating, so 90 minutes ago reads "1小时前".
 */
package com.belbevel.jobhelp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a server time ("yyyy-MM-dd HH:mm:ss") into "刚刚", "5分钟前", "3小时前", "2天前", ... .
 */
public class RelativeDateFormat {

    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    /**
     * Months and years have fixed lengths of 30 and 365 days, so 45 days reads as one month and
     * 400 days as one year.
     */
    private static final long ONE_MONTH = 30 * ONE_DAY;
    private static final long ONE_YEAR = 365 * ONE_DAY;

    public static String relativeTimeFormat(String time) throws ParseException {
        if (time == null) {
            // A null time fails the same way as an unparsable one, so callers handle a single
            // exception.
            throw new ParseException("no time", 0);
        }
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        long delta = new Date().getTime() - date.getTime();
        // A time in the future gives a negative delta and also reads "刚刚".
        if (delta < ONE_MINUTE) {
            return "刚刚";
        }
        if (delta < ONE_HOUR) {
            return delta / ONE_MINUTE + "分钟前";
        }
        if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时前";
        }
        if (delta < ONE_MONTH) {
            return delta / ONE_DAY + "天前";
        }
        if (delta < ONE_YEAR) {
            return delta / ONE_MONTH + "个月前";
        }
        return delta / ONE_YEAR + "年前";
    }
}
