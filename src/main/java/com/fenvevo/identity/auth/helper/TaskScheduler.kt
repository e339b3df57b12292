/*
 * Wraps a ScheduledExecutorService so callers can run a block after a delay in milliseconds and
 * get back its ScheduledFuture for cancellation.
 */
package com.fenvevo.identity.auth.helper

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class TaskScheduler(private val executor: ScheduledExecutorService) {
    fun schedule(delay: Long, block: () -> Unit): ScheduledFuture<*> {
        return executor.schedule(block, delay, TimeUnit.MILLISECONDS)
    }
}
