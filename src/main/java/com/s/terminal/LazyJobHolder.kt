/*
 * Returns the stored Job until it is cancelled, then creates and stores a new one.
 */
package com.s.terminal

import kotlinx.coroutines.Job

class LazyJobHolder : JobProvider {
    private var job: Job? = null

    override fun provideJob(): Job = job?.takeIf { !it.isCancelled } ?: Job().also {
        job = it
    }
}
