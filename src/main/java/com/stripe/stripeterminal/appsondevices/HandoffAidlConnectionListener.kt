/*
 * Reacts to the AIDL link to the reader service dropping. Every disconnect is logged, but only an
 * unexpected one is reported to the TerminalStatusManager as a reader disconnect with reason
 * UNKNOWN, so an expected disconnect leaves the terminal status unchanged.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * This class deals with AIDL-level connection issues
 * i.e. disconnection between SDK client and AOD server service.
 */
internal class HandoffAidlConnectionListener(
    private val terminalStatusManager: TerminalStatusManager,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : AidlConnectionListener {

    override fun onDisconnect(unexpected: Boolean) {
        logger.d("onDisconnect", "unexpected" to unexpected)
        if (unexpected) {
            terminalStatusManager.reportReaderDisconnected(DisconnectReason.UNKNOWN)
        }
    }
}
