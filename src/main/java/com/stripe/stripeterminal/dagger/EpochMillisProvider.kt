package com.stripe.stripeterminal.dagger

import java.time.Instant

// Supplies the current time in epoch milliseconds
internal object EpochMillisProvider : () -> Long {
    /**
     * Reads the wall clock, so values can jump if the system time is changed.
     */
    override fun invoke(): Long = Instant.now().toEpochMilli()
}
