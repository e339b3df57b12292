/*
 * Formats a Date as yyyy-MM-dd'T'HH:mm:ss text with a numeric zone offset, always in GMT, using
 * one shared US-locale formatter whose zone the static block sets once.
 */
package com.fenvevo.readerlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static final SimpleDateFormat GMT_FORMAT_FULL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale.US);

    static {
        GMT_FORMAT_FULL.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public static String getGMTFormatFullDate(Date date) {
        return GMT_FORMAT_FULL.format(date);
    }
}
