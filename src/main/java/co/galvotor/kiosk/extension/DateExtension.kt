package co.galvotor.kiosk.extension

import java.util.Calendar
import java.util.Date

/**
 * True when both dates fall on the same calendar day in the device's time zone.
 */
fun Date.isSameDay(other: Date): Boolean {
    // Calendar.getInstance uses the default time zone, so the same two instants can fall on one
    // day on one device and on two days on another.
    val a = Calendar.getInstance().apply { time = this@isSameDay }
    val b = Calendar.getInstance().apply { time = other }
    // Day of year repeats every year, so the year is compared too.
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
        a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
