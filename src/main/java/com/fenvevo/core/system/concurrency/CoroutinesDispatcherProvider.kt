/*
 * Hands out the standard coroutine dispatchers from one injectable open class, so they can be
 * replaced as a group.
 */
package com.fenvevo.core.system.concurrency

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

open class CoroutinesDispatcherProvider @Inject constructor() {
    val default: CoroutineDispatcher = Dispatchers.Default
    val io: CoroutineDispatcher = Dispatchers.IO
    /**
     * immediate runs work at once when already on the main thread instead of posting it again.
     */
    val main: MainCoroutineDispatcher = Dispatchers.Main.immediate
}
