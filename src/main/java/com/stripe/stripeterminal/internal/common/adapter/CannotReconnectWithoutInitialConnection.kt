/*
 * Builds the error raised when a Tap to Pay reader reconnect is attempted without a valid initial
 * connection.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Return type Nothing lets callers use it after ?: or in branches.
 */
private fun cannotReconnectWithoutInitialConnection(): Nothing {
    throw TerminalException(
        TerminalErrorCode.UNEXPECTED_OPERATION,
        "Cannot reconnect Tap to Pay reader without valid initial connection"
    )
}
