/*
 * Formats a Date as a six-digit two-digit-year, month, day string using US locale.
 */
package com.s.dv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/** Formats dates as yyMMdd. */
public final class DateFormats {
    @NotNull
    public static final String format(@NotNull Date date) {
        // A new formatter per call means no SimpleDateFormat instance is shared between callers.
        return new SimpleDateFormat("yyMMdd", Locale.US).format(date);
    }
}
