/*
 * Formats epoch-millisecond timestamps in UTC with milliseconds and a numeric offset, so 0 becomes
 * 1970-01-01T00:00:00.000+0000.
 */
package com.zalsavel.payments.android.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object HerdDateFormatter : ((Long) -> String) {
    override fun invoke(timestamp: Long): String {

        // A new formatter is built per call because SimpleDateFormat is not thread-safe.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(timestamp))
    }
}
