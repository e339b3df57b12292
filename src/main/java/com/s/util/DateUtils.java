package com.s.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Validation and comparison helpers for dates with a two-digit year (2000-2099).
 */
public abstract class DateUtils {

    public static boolean isValidYear(int year)
    {
        return year >= 2000 && year <= 2099;
    }

    public static byte compareDateParts(int currentYear, int currentMonth, int currentDay, int storedYear, int storedMonth, int storedDay) throws com.s.errors.SdkException
    {
        byte result;
        currentYear+=2000;
        storedYear+=2000;
        if (!DateUtils.isValidDate(currentYear, currentMonth, currentDay) || !DateUtils.isValidDate(storedYear, storedMonth, storedDay)) {
            throw new com.s.errors.SdkException("Invalid Date provided for comparison");
        }
        // 1. Compare Year
        if (currentYear > storedYear) {
            result = 1;
        } else if (currentYear < storedYear) {
            result = -1;
        } else {
            // Year is equal. 2. Compare Month
            if (currentMonth > storedMonth) {
                result = 1;
            } else if (currentMonth < storedMonth) {
                result = -1;
            } else {
                // Month is equal. 3. Compare Day
                if (currentDay > storedDay) {
                    result = 1;
                } else if (currentDay < storedDay) {
                    result = -1;
                } else {
                    // Days are equal.
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * Checks for valid day up to 31.
     */
    public static boolean isValidDay31(int day)
    {
        return day > 0 && day <= 31;
    }

    /**
     * Checks if the date (year, month, day) is valid.
     */
    public static boolean isValidDate(int year, int month, int day) {
        return isValidYear(year) && isValidMonth(month) && isValidDayForMonth(year, month, day);
    }

    /**
     * Checks if the day is valid for the given month and year.
     */
    public static boolean isValidDayForMonth(int year, int month, int day) {
        // Check for 31-day months (Jan, Mar, May, Jul, Aug, Oct, Dec)
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            return isValidDay31(day);
        }
        // Check for February
        if (month == 2) {
            return isValidFebruaryDay(day, year);
        }
        // Check for 30-day months (Apr, Jun, Sep, Nov)
        return isValidDay30(day);
    }

    /**
     * Checks for valid day up to 30.
     */
    public static boolean isValidDay30(int day) {
        return day > 0 && day <= 30;
    }

    /**
     * Returns true if year is a leap year (divisible by 4, but not by 100, unless also divisible by 400).
     */
    public static boolean isLeapYear(int year) {
        return (year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0));
    }

    /**
     * Returns true if day is valid for February (28 or 29).
     */
    public static boolean isValidFebruaryDay(int day, int year) {
        if (isLeapYear(year)) {
            return day > 0 && day <= 29;
        } else {
            return day > 0 && day <= 28;
        }
    }

    public static boolean isValidMonth(int month) {
        return (month > 0 && month <= 12);
    }

    public static byte[] getCurrentDateBytes() throws com.s.errors.SdkException {
        Calendar c = Calendar.getInstance();
        int yearOffset = c.get(c.YEAR) - 2000;
        if (yearOffset < 0) {
            throw new com.s.errors.SdkException(" Year < 0");
        }
        int byteare = ((c.get(c.MONTH) + 1)*100) + (yearOffset*10000)+ c.get(c.DATE) ;
        return BcdCodec.encode(byteare);

    }

    public static byte compareDates(byte[] currentDate, byte[] storedDate) throws com.s.errors.SdkException {
        // Guard Clause (Pre-condition)
        if (currentDate == null || storedDate == null || currentDate.length != 3 || storedDate.length != 3) {
            throw new com.s.errors.SdkException("Invalid dates");
        }
        int second = (((currentDate[0] >> 4) & 0x0F) * 10 + (currentDate[0] & 0x0F));
        int millis = (((currentDate[1] >> 4) & 0x0F) * 10 + (currentDate[1] & 0x0F));
        int cents = (((currentDate[2] >> 4) & 0x0F) * 10 + (currentDate[2] & 0x0F));
        int year = (((storedDate[0] >> 4) & 0x0F) * 10 + (storedDate[0] & 0x0F));
        int month = (((storedDate[1] >> 4) & 0x0F) * 10 + (storedDate[1] & 0x0F));
        int days = (((storedDate[2] >> 4) & 0x0F) * 10 + (storedDate[2] & 0x0F));
        return compareDateParts(second, millis, cents, year, month, days);
    }

    public static boolean parseDate(String dateString, DateUtils.DatePattern pattern) throws ParseException, com.s.errors.SdkException {
        if (dateString == null || pattern == null) {
            throw new com.s.errors.SdkException("Date is Null");
        }
        // Strict parsing
        SimpleDateFormat sdf = new SimpleDateFormat(pattern.getPattern());
        sdf.setLenient(false);
        sdf.parse(dateString);
        return true;
    }

    public static enum DatePattern {
        MMYY(""),
        YYMMDD("");
        private String pattern;
        DatePattern(String type) { this.pattern = type; }
        public final String getPattern(){ return pattern; }
    }
}
