/*
 * Implements Clock with wall-clock time and boot-relative elapsed time, which keeps counting
 * through deep sleep.
 */
package com.stripe.core.time

import android.os.SystemClock

import com.stripe.jvmcore.time.Clock

class DefaultClock : Clock {

    override fun currentTimeMillis() = System.currentTimeMillis()

    override fun elapsedTimeMillis() = SystemClock.elapsedRealtime()
}
