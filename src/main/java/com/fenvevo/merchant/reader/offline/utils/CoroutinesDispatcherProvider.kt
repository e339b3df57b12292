package com.fenvevo.merchant.reader.offline.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import javax.inject.Inject

/**
 * Provides coroutine dispatchers for the offline package.
 */
open class CoroutinesDispatcherProvider @Inject constructor() {
    /**
     * Dispatcher for CPU-intensive work (e.g. Default).
     */
    open val default: CoroutineDispatcher = Dispatchers.Default

    /**
     * Dispatcher for IO operations (network, disk, etc.).
     */
    open val io: CoroutineDispatcher = Dispatchers.IO

    /**
     * Dispatcher for working with the UI. Use this dispatcher to update the UI from a coroutine.
     */
    open val main: CoroutineDispatcher = Dispatchers.Main.immediate
}
