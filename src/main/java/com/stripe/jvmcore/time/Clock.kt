/*
 * Supplies wall-clock and elapsed time in milliseconds, and derives seconds and Instant from
 * currentTimeMillis.
 */
package com.stripe.jvmcore.time

import java.time.Instant

interface Clock {
    fun currentTimeMillis(): Long
    /**
     * Integer division truncates, so 1999 ms gives 1 s.
     */
    fun currentTimeSeconds(): Long = currentTimeMillis() / 1000L

    fun elapsedTimeMillis(): Long

    fun currentInstant(): Instant = Instant.ofEpochMilli(currentTimeMillis())
}
