/*
 * Contract for a one-shot timeout that runs a callback unless cancelled first.
 */
package com.fenvevo.merchant.reader.helpers

interface CancelTxByTerminateCommandTimeoutTracking {
    fun start(onTimeout: () -> Unit)

    fun cancel()
}
