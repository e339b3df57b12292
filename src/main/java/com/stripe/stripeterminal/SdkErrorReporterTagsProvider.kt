/*
 * Produces error-report tags with the serial numbers of the current reader and of the most
 * recently active one. A coroutine started at construction keeps the latter up to date, and get()
 * reads it alongside the current reader.
 */
package com.stripe.stripeterminal

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class SdkErrorReporterTagsProvider(
    @AppScope private val appScope: CoroutineScope,
    val terminalStatusManager: TerminalStatusManager,
) : ErrorReporterTagsProvider {
    /**
     * Written by the collector coroutine and read by get() on other threads, hence volatile. Null
     * sessions are filtered out, so ending a session does not clear it.
     */
    @Volatile
    private var lastActiveSerialNumber: String? = null

    init {
        appScope.launch {
            terminalStatusManager.activeReaderSessionFlow
                .filterNotNull()
                .collect { readerSession ->
                    lastActiveSerialNumber = readerSession.reader.serialNumber
                }
        }
    }

    override fun get(): Map<String, String> = buildMap {
        lastActiveSerialNumber?.let {
            put("last_active_serial_number", it)
        }
        terminalStatusManager.activeReader?.serialNumber?.let {
            put("serial_number", it)
        }
    }
}
