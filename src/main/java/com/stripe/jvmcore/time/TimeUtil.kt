/*
 * Converts between epoch values, TimeZone and java.time types. Every TimeZone passes through
 * zoneId, which turns the legacy zone ID into a ZoneId.
 */
package com.stripe.jvmcore.time

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

object TimeUtil {
  fun localDate(instant: Instant, tz: TimeZone): LocalDate =
    instant.atZone(zoneId(tz)).toLocalDate()
  fun epochSecondToZonedDateTime(epochSecond: Long, timeZone: TimeZone): ZonedDateTime =
      epochSecondToZonedDateTime(epochSecond, zoneId(timeZone))
  /**
   * SHORT_IDS maps three-letter IDs such as PST, which ZoneId.of would otherwise reject.
   */
  fun zoneId(tz: TimeZone): ZoneId = ZoneId.of(tz.id, ZoneId.SHORT_IDS)
  /**
   * TimeZone.getTimeZone returns GMT for an unrecognized string instead of raising an error.
   */
  fun zoneId(timeZoneId: String): ZoneId = zoneId(TimeZone.getTimeZone(timeZoneId))
  fun epochSecondToZonedDateTime(epochSecond: Long, zoneId: ZoneId): ZonedDateTime =
      ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), zoneId)
}
