/*
 * Reacts to an AIDL connection dropping by writing a debug log entry that records whether the
 * disconnect was unexpected, and takes no other action.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

internal class UpdaterAidlConnectionListener(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : AidlConnectionListener {

    override fun onDisconnect(unexpected: Boolean) {
        logger.d("onDisconnect", "unexpected" to unexpected)
    }
}
