/*
 * Keeps a ScheduledExecutorService, given at construction, as a private field.
 */
package com.fenvevo.identity.auth.implementation.helper

import java.util.concurrent.ScheduledExecutorService

internal class TaskScheduler(
    private val executor: ScheduledExecutorService,
)
