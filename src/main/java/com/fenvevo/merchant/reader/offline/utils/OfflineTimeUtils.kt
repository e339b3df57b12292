/*
 * Formats and parses timestamps in GMT and renders the device's current zone offset as text.
 * Formatting uses a pattern with second precision. Parsing tries a millisecond pattern first, then
 * the second-precision one, and falls back to the current time.
 */
package com.fenvevo.merchant.reader.offline.utils

import com.fenvevo.android.logging.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

object OfflineTimeUtils {

    private val GMT_FORMAT_FULL = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
        isLenient = true
    }

    private val GMT_FORMAT_FULL_MILLI = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", Locale.US)
        .apply {
            timeZone = TimeZone.getTimeZone("GMT")
            isLenient = true
        }
    private const val AM = "GMT-%02d:%02d"
    private const val PM = "GMT+%02d:%02d"

    fun getGMTDateAndTime(timestamp: Long): String {
        return getGMTDateAndTime(Date(timestamp))
    }

    fun getGMTDateAndTime(date: Date): String {
        return GMT_FORMAT_FULL.format(date)
    }

    fun asDateWithMs(date: String?): Date {
        if (date.isNullOrEmpty()) {
            return Date()
        }
        // A literal Z suffix is rewritten to +0000 so the numeric zone pattern can parse it.
        val normalized = if (date.contains("Z")) {
            date.replace("Z", "+0000")
        } else {
            date
        }
        return try {
            GMT_FORMAT_FULL_MILLI.parse(normalized)
        } catch (e: Exception) {
            Log.d("Failed to parse $normalized. Trying without the milliseconds")
            try {
                GMT_FORMAT_FULL.parse(normalized)
            } catch (retryException: Exception) {
                // The first parsing failure is the one reported
                Log.e("asDateWithMs could not parse the input value: $normalized", e)
                // When both patterns fail, the current time is returned instead of throwing, just
                // as for null or empty input.
                Date()
            }
        }
    }

    fun getCurrentDateAndTime(): String = GMT_FORMAT_FULL.format(Date())

    fun getGMT(): String {
        val timeZone = TimeZone.getDefault()
        // The offset includes any daylight saving in effect at the current instant.
        val offset: Int = timeZone.getOffset(Date().getTime())
        val totalMinutes = offset / 1000 / 60
        // For example, an offset of -330 minutes gives hours 5 and minutes 30, and the negative
        // total picks GMT-05:30.
        val hours = abs(totalMinutes / 60)

        val minutes: Int = abs(totalMinutes % 60) //should be before taking abs
        val format: String
        if (totalMinutes < 0) {
            format = AM
        } else {
            format = PM
        }
        return String.format(Locale.ENGLISH, format, hours, minutes)
    }
}
