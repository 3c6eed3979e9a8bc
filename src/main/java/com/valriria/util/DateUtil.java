/*
 * Formats and parses timestamps in the 17-digit form yyyyMMddHHmmssSSS, from year down to
 * milliseconds. Both methods use the default locale and time zone.
 */
package com.valriria.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getTimestampSevenDaysAgo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Calendar arithmetic handles month and year rollover when it steps back seven days.
        calendar.add(Calendar.DATE, -7);

        return format.format(calendar.getTime());
    }

    public static Date parseTimestamp(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(timestamp);
        } catch (ParseException e) {
            // An unparseable timestamp is logged and null is returned, so callers must check the
            // result.
            Logger.logException(e);
        }
        return date;
    }
}
