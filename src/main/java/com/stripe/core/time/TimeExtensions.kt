/*
 * Moves a ZonedDateTime to a boundary day for a unit, then to that day's first or last instant;
 * other units throw.
 */
package com.stripe.core.time

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlin.io.path.h_2
import kotlin.io.path.i_2

fun ZonedDateTime.withStartOf(unit: ChronoUnit): ZonedDateTime = when (unit) {
    ChronoUnit.DAYS -> this
    // Weeks start on Sunday: ISO values run Monday 1 to Sunday 7, so mod 7 makes Sunday 0;
    // Wednesday (3) goes back 3 days.
    ChronoUnit.WEEKS -> minusDays(dayOfWeek.value.toLong() % DayOfWeek.values().size)
    ChronoUnit.MONTHS -> h_2.b(this)
    ChronoUnit.YEARS -> i_2.c(this)
    else -> throw UnsupportedOperationException("$unit is not supported")
}.withBeginningOfDay()

fun ZonedDateTime.withEndOf(unit: ChronoUnit): ZonedDateTime = when (unit) {
    ChronoUnit.DAYS -> this
    // Mirrors the start case to land on Saturday, e.g. Wednesday moves ahead 3 days and Sunday
    // ahead 6.
    ChronoUnit.WEEKS -> plusDays(6 - dayOfWeek.value.toLong() % DayOfWeek.values().size)
    ChronoUnit.MONTHS -> withDayOfMonth(toLocalDate().lengthOfMonth())
    ChronoUnit.YEARS -> withDayOfYear(toLocalDate().lengthOfYear())
    else -> throw UnsupportedOperationException("$unit is not supported")
}.withEndOfDay()

fun ZonedDateTime.withBeginningOfDay(): ZonedDateTime = truncatedTo(ChronoUnit.DAYS)
fun ZonedDateTime.withEndOfDay(): ZonedDateTime =
    ZonedDateTime.of(toLocalDate(), LocalTime.MAX, zone)
