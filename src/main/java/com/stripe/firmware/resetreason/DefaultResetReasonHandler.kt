/*
 * Turns the three optional strings reported with a reset into a ResetReason, returning null unless
 * all three are non-empty.
 */
package com.stripe.firmware.resetreason

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

class DefaultResetReasonHandler(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : ResetReasonHandler {
    override fun handleResetReason(
        resetReason: String?,
        bootTimestamp: String?,
        deviceTimestamp: String?,
    ): ResetReason? {
        // With no reason there is nothing to report, so it returns null without logging; a reason
        // with a missing timestamp is logged as an error.
        if (resetReason.isNullOrEmpty()) {
            return null
        }

        if (bootTimestamp.isNullOrEmpty()) {
            logger.e("Reset reason $resetReason found but missing boot timestamp")
            return null
        }

        if (deviceTimestamp.isNullOrEmpty()) {
            logger.e("Reset reason $resetReason and boot timestamp $bootTimestamp found but missing device timestamp")
            return null
        }

        // At this point all three values are known to be non-empty.
        return ResetReason(resetReason, bootTimestamp, deviceTimestamp)
    }
}
