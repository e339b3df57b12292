package com.fenvevo.base.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class for converting time between different formats
 */
public abstract class TimeUtils {

    /**
     * DateFormat for formatting of dates.
     */
    private static final SimpleDateFormat FORMAT_BACKEND = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.US);

    /**
     * Day-first date format.
     */
    private static final SimpleDateFormat FORMAT_UI = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    /**
     * Full date format used in the backend.
     */
    public static final SimpleDateFormat GMT_FORMAT_FULL = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    /**
     * Full date format used in the backend.
     */
    public static final SimpleDateFormat GMT_FORMAT_FULL_MILLI = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", Locale.US);

    private static final SimpleDateFormat GMT_FORMAT_SHORTEST_MILLI = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        // Full formats parse and print in GMT regardless of device time zone; lenient parsing
        // accepts out-of-range fields such as month 13 by rolling them over.
        GMT_FORMAT_FULL.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT_FULL.setLenient(true);
        GMT_FORMAT_FULL_MILLI.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT_FULL_MILLI.setLenient(true);
        GMT_FORMAT_SHORTEST_MILLI.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT_SHORTEST_MILLI.setLenient(true);
    }

    /**
     * Returns the current offset of the default time zone from GMT
     * @return Human-readable GMT offset as {@link String}. For instance:
     * "GMT+01:00"
     */
    public static String getGMT() {
        TimeZone tz = TimeZone.getDefault();
        // Offset includes daylight saving in effect right now, so the result can change during the
        // year.
        int offsetInMillis = tz.getOffset(new Date().getTime());

        // Integer division truncates toward zero: -5400000 ms gives -90 minutes.
        int offsetInMinutes = offsetInMillis / 1000 / 60;

        // Sign is dropped here and restored by the format choice: -90 minutes becomes 1 hour 30
        // minutes, giving "GMT-01:30".
        int hours = Math.abs(offsetInMinutes / 60);
        int minutes = Math.abs(offsetInMinutes % 60);

        String gmtString;
        // Zero offset takes the plus branch, giving "GMT+00:00".
        if (offsetInMinutes < 0) {
            gmtString = "GMT-%02d:%02d";
        } else {
            gmtString = "GMT+%02d:%02d";
        }

        // English locale keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.ENGLISH, gmtString, hours, minutes);
    }

}
