/*
 * Measures monotonic time since start, with -1 marking the stopped state. start refuses to run a
 * second time until resetTimer is called.
 */
package com.fenvevo.merchant.reader.helpers

import android.os.SystemClock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndToEndTransactionEventTimer @Inject constructor() {
    private var startTime: Long = -1
    /**
     * Read while stopped, the -1 base makes this the current uptime plus 1 ms.
     */
    val elapsedTime: Long
        get() = SystemClock.elapsedRealtime() - startTime

    @Throws(IllegalStateException::class)
    fun start() {
        if (startTime != -1L) throw IllegalStateException("Timer already started")
        startTime = SystemClock.elapsedRealtime()
    }

    fun resetTimer() {
        startTime = -1
    }
}
