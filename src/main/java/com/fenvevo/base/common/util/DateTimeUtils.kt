package com.fenvevo.base.common.util

import java.time.OffsetDateTime

/**
 * set the OffsetDateTime to the start of the day (midnight).
 *
 * @return A new OffsetDateTime object set to the beginning of the day.
 */
fun OffsetDateTime.startOfDay(): OffsetDateTime {
    // Keeps the original offset, so this is midnight in that offset, not in the local zone.
    return withHour(0).withMinute(0).withSecond(0).withNano(0)
}

/**
 * Set the OffsetDateTime to the end of the day (23:59:59.999).
 *
 * @return A new OffsetDateTime object set to the end of the day.
 */
fun OffsetDateTime.endOfDay(): OffsetDateTime {
    // Sets the last nanosecond of the day in the same offset.
    return withHour(23).withMinute(59).withSecond(59).withNano(999_999_999)
}
