/*
 * Parses and formats dates with shared SimpleDateFormat instances, three of them pinned to GMT,
 * plus locale formats that configChanged rebuilds. The parse helpers never return null: null,
 * empty or unparsable input gives the current time instead. formatDate, formatDateShort and
 * formatTime need configChanged, or the constructor, to have run first, or their static formats
 * are still null.
 */
package com.fenvevo.merchant.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * DATE_FORMAT and TIME_FORMAT keep the device time zone, since the static block sets GMT only
     * on the three GMT formats.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm", Locale.US);
    /**
     * Z writes the offset as +0000 after a literal T between date and time.
     */
    public static final SimpleDateFormat GMT_FORMAT_FULL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    /**
     * Parsing accepts numeric offsets such as +0000, which is why asDateWithMs rewrites a literal
     * Z first.
     */
    public static final SimpleDateFormat GMT_FORMAT_FULL_MILLI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", Locale.US);
    public static final SimpleDateFormat GMT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Patterns used by getGMT: PM for zero or positive offsets, AM for negative ones.
     */
    public static final String PM = "GMT+%02d:%02d";
    public static final String AM = "GMT-%02d:%02d";

    static {
        GMT_FORMAT_FULL.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT_FULL.setLenient(true);

        GMT_FORMAT_FULL_MILLI.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT_FULL_MILLI.setLenient(true);

        GMT_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT.setLenient(true);
    }

    public static String getExpirationDate(String expMonth, String expYear) {
        int month = Integer.parseInt(expMonth);
        int year = Integer.parseInt(expYear);

        // %02d pads each part to at least two digits, e.g. month "3" and year "25" give "0325",
        // but a four-digit year stays four digits, giving "032025". Non-numeric input throws
        // NumberFormatException.
        return String.format("%02d%02d", month, year);
    }

    public static String getGMT() {
        TimeZone mTimeZone = TimeZone.getDefault();
        // The offset includes daylight saving in effect at the current instant.
        int mGMTOffset = mTimeZone.getOffset(new Date().getTime());

        // Example: an offset of -5h30m gives minutes -330, hours 5 and remain 30 after abs, so the
        // AM pattern yields "GMT-05:30"; an offset of +1h yields "GMT+01:00".
        int minutes = mGMTOffset / 1000 / 60;
        int hours = Math.abs(minutes / 60);
        int remain = minutes % 60;
        remain = Math.abs(remain);

        String format;
        format = minutes < 0 ? AM : PM;

        return String.format(format, hours, remain);
    }

    public static Date asDate(String stringDate, boolean containsTimeZone) {
        Date date = null;
        if (stringDate != null && !stringDate.isEmpty()) {
            try {
                // Without a time zone, the string is read as GMT wall-clock time.
                SimpleDateFormat format = containsTimeZone ? GMT_FORMAT_FULL : GMT_FORMAT;

                date = format.parse(stringDate);

            } catch (Exception exception) {
                date = null;
            }
        }

        return date != null ? date : new Date();
    }

    public static Date asDateWithMs(String stringDate) {
        // Every Z is replaced, not only a trailing one, so the string must hold no other Z.
        if (stringDate != null && stringDate.contains("Z")) {
            stringDate = stringDate.replace("Z", "+0000");
        }

        Date date = null;
        if (stringDate != null && !stringDate.isEmpty()) {
            try {
                date = GMT_FORMAT_FULL_MILLI.parse(stringDate);

            } catch (Exception exception) {
                date = null;
            }
        }

        return date != null ? date : new Date();
    }

    public static Date asUsLocaleDateOnly(String stringDate) {
        Date date = null;
        if (stringDate != null && !stringDate.isEmpty()) {
            try {
                date = DATE_FORMAT.parse(stringDate);
            } catch (Exception exception) {
                date = null;
            }
        }

        return date != null ? date : new Date();
    }

    public static String formatDateWithoutTime(Date date) {
        return DATE_FORMAT.format(date);
    }

    public static DateFormat sLocaleDateFormat;
    public static DateFormat sLocaleShortDateFormat;
    public static DateFormat sLocaleTimeFormat;

    /**
     * Constructing an instance only runs configChanged; the fields it fills are static and shared
     * by all callers.
     */
    public TimeUtils() {
        configChanged();
    }

    /**
     * Rebuilds the locale formats from the default Locale at call time, so call it again after a
     * locale change.
     */
    public static void configChanged() {
        sLocaleShortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        sLocaleDateFormat = DateFormat.getDateInstance(DateFormat.LONG);
        sLocaleTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    }

    public static String formatDate(Date date) {
        return sLocaleDateFormat.format(date);
    }

    public static String formatDateShort(Date date) {
        return sLocaleShortDateFormat.format(date);
    }

    public static String formatTime(Date date) {
        return sLocaleTimeFormat.format(date);
    }

    //Current date and time
    public static String getCurrentDateAndTime() {
        // GMT_FORMAT_FULL is in GMT, so the offset is always +0000.
        return GMT_FORMAT_FULL.format(new Date());
    }

    //Specific date and time
    public static String getGMTDateAndTime(long timestamp) {
        return getGMTDateAndTime(new Date(timestamp));
    }

    public static String getGMTDateAndTime(Date date) {
        return GMT_FORMAT_FULL.format(date);
    }

    public static boolean isValidAge(Date birthdate, int minimumAge) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(birthdate);

        return isValidAge(calendarDate, minimumAge);
    }

    /**
     * Only an age of exactly minimumAge years looks at month and then day. Example with minimumAge
     * 18 and a June birthday 18 years back: in May the month difference is negative, giving false;
     * in June the day of month decides; in July the result is true.
     */
    public static boolean isValidAge(Calendar birthDate, int minimumAge) {
        Calendar today = Calendar.getInstance();
        int userAge = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);

        if (userAge < minimumAge) {
            return false;
        } else if (userAge == minimumAge) {
            int userMonth = today.get(Calendar.MONTH) - birthDate.get(Calendar.MONTH);

            if (userMonth < 0) {
                return false;
            } else if (userMonth == 0) {
                int userDay = birthDate.get(Calendar.DAY_OF_MONTH);
                int todayDay = today.get(Calendar.DAY_OF_MONTH);

                if (userDay > todayDay) {
                    return false;
                }
            }
        }

        return true;
    }
}
