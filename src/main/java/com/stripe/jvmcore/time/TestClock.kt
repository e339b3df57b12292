/*
 * Implements Clock for tests by handing both readings to a replaceable Strategy. Each constructor
 * and setter installs a ConstantStrategy, which freezes time at one value. Through Strategy's
 * default, that strategy also reports the same value as elapsed time. Tests move time by calling
 * setTimeMillis or setLocalDate between reads.
 */
package com.stripe.jvmcore.time

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

class TestClock(private var strategy: Strategy = ConstantStrategy(0L)) : Clock {

    constructor(zdt: ZonedDateTime) : this(
        zdt.toInstant().toEpochMilli()
    )

    constructor(currentTimeMillis: Long) : this(
        ConstantStrategy(currentTimeMillis)
    )

    fun setLocalDate(date: LocalDate) {
        // The time is fixed at 01:01 UTC, so the result is midnight UTC of that day plus 3,660,000
        // ms.
        val localDateTime = LocalDateTime.of(date, LocalTime.of(1, 1))
        val zonedDateTime = ZonedDateTime.of(localDateTime, ZoneOffset.UTC)
        setTimeMillis(zonedDateTime.toInstant().toEpochMilli())
    }

    override fun currentTimeMillis(): Long {
        return strategy.currentTimeMillis()
    }

    override fun elapsedTimeMillis(): Long {
        return strategy.elapsedTimeMillis()
    }

    fun setTimeMillis(currentTimeMillis: Long) {
        strategy = ConstantStrategy(
            currentTimeMillis
        )
    }

    class ConstantStrategy(private val currentTimeMillis: Long) : Strategy {
        override fun currentTimeMillis(): Long = currentTimeMillis
    }

    interface Strategy {
        fun currentTimeMillis(): Long

        fun elapsedTimeMillis(): Long = currentTimeMillis()
    }

}
