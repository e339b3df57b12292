package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * Provides the serial number of the currently active reader, or null if no reader
 * is active.
 */
internal class ActiveReaderSerialNumberProvider(
    private val terminalStatusManager: TerminalStatusManager
) : () -> String? {
    override fun invoke(): String? {
        // Null when no reader is active; the value is read fresh on each call.
        return terminalStatusManager.activeReader?.serialNumber
    }
}
