/*
 * Reports the outcome of a user-triggered cancellation once per tracking UUID. A user cancel
 * stores the reader support flag and UUID, and for supported readers it starts a timeout that
 * reports failure. trackEvent sends the transaction ID, support flag and outcome only if a cancel
 * was triggered, then resets state and stops the timer in every case.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.merchant.reader.tracking.CancelTxByTerminateCommandTracking
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CancelTxByTerminateCommandTrackingHelper @Inject constructor(
    private val cancelTxByTerminateCommandTracking: CancelTxByTerminateCommandTracking,
    private val timer: CancelTxByTerminateCommandTimeoutTracking,
) {
    private var hasCancellationTriggeredFromApp: Boolean = false
    private var isReaderSupported = false
    private var transactionId: String? = null
    /**
     * reset leaves this untouched, so a repeated UUID stays ignored even after its event was
     * tracked.
     */
    private var trackingUUID: String = ""

    private fun reset() {
        timer.cancel()
        hasCancellationTriggeredFromApp = false
        isReaderSupported = false
        transactionId = null
    }

    fun onCancellationTriggeredByUser(isReaderSupported: Boolean, uuid: String?) {
        // A null UUID, or the UUID already seen, changes nothing and starts no second timer.
        if (uuid == null || trackingUUID == uuid) return
        this.isReaderSupported = isReaderSupported
        hasCancellationTriggeredFromApp = true
        trackingUUID = uuid
        setupTimerIfReaderIsSupported()
    }

    fun setTransactionId(transactionId: String?) {
        this.transactionId = transactionId
    }

    private fun setupTimerIfReaderIsSupported() {
        if (isReaderSupported) {
            timer.start(
                onTimeout = {
                    trackEvent(wasCancellationSuccessful = false)
                },
            )
        }
    }

    /**
     * Called with true on success, or with false by the timeout. Whichever comes first resets the
     * state and cancels the timer, so a later call finds the trigger flag false and sends nothing.
     */
    fun trackEvent(wasCancellationSuccessful: Boolean) {
        if (hasCancellationTriggeredFromApp) {
            cancelTxByTerminateCommandTracking.setTransactionId(transactionId)
            cancelTxByTerminateCommandTracking.setIsReaderSupported(isReaderSupported)
            cancelTxByTerminateCommandTracking.setCancellationSuccessful(
                isTransactionCancelled = wasCancellationSuccessful,
            )
            cancelTxByTerminateCommandTracking.track()
        }
        reset()
    }
}
