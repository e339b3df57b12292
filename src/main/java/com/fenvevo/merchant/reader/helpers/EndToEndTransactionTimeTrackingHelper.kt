/*
 * Records the milestone times of one transaction into an end-to-end tracking report, each measured
 * from a shared start. startTrackingTransaction starts the timer and prepares the report. Screen,
 * animation and tipping callbacks map UI events to states stamped with the elapsed time.
 * trackEvent adds the final result, sends the report and resets. Reader maintenance is recorded as
 * at most one start and one end per transaction, held by two flags.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.tracking.EndToEndTransactionTimeTracking
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndToEndTransactionTimeTrackingHelper @Inject constructor(
    private val endToEndTransactionTimeTracking: EndToEndTransactionTimeTracking,
    private val endToEndTransactionEventTimer: EndToEndTransactionEventTimer,
) {
    private var hasMaintenanceStarted = false
    private var hasMaintenanceEnded = false

    fun startTrackingTransaction() {
        try {
            endToEndTransactionEventTimer.start()
            endToEndTransactionTimeTracking.prepare()
        } catch (e: IllegalStateException) {
            Log.w("Timer already started")
        }
    }

    fun recordScreen(screenType: String) {
        val timePoint = endToEndTransactionEventTimer.elapsedTime
        // The end check runs before the screen match. Leaving maintenance therefore stamps its end
        // with the same time point as the new screen's state. For example, after
        // maintenance_general_screen, a present_card_screen records READER_MAINTENANCE_END and
        // then CARD_REQUESTED with equal times.
        if (hasMaintenanceModeFinished(screenType)) {
            endToEndTransactionTimeTracking.recordEvent(
                state = EndToEndTransactionTimeTracking.States.READER_MAINTENANCE_END,
                timePoint = timePoint,
            )
            hasMaintenanceEnded = true
        }
        // Screens not listed here record nothing beyond the maintenance end check above.
        when (screenType) {
            "signature_cc_screen" -> {
                endToEndTransactionTimeTracking.recordEvent(
                    state = EndToEndTransactionTimeTracking.States.CVM_REQUESTED,
                    timePoint = timePoint,
                )
            }

            "present_card_screen", "air_present_card_screen" -> {
                endToEndTransactionTimeTracking.recordEvent(
                    state = EndToEndTransactionTimeTracking.States.CARD_REQUESTED,
                    timePoint = timePoint,
                )
            }

            "card_processing_screen", "payment_air_payment_processing_nfc" -> {
                endToEndTransactionTimeTracking.recordEvent(
                    state = EndToEndTransactionTimeTracking.States.PROCESSING_PAYMENT_SCREEN,
                    timePoint = timePoint,
                )
            }

            "maintenance_general_screen", "maintenance_textfileloading_screen" -> {
                // Repeated maintenance screens record the start only once per transaction.
                if (!hasMaintenanceStarted) {
                    endToEndTransactionTimeTracking.recordEvent(
                        state = EndToEndTransactionTimeTracking.States.READER_MAINTENANCE_START,
                        timePoint = timePoint,
                    )
                    hasMaintenanceStarted = true
                }
            }
        }
    }

    fun recordAnimation(animationType: String) {
        val timePoint = endToEndTransactionEventTimer.elapsedTime
        // pin_entry maps to the same CVM state as the signature screen, and other animations
        // record nothing.
        if (animationType == "pin_entry") {
            endToEndTransactionTimeTracking.recordEvent(
                state = EndToEndTransactionTimeTracking.States.CVM_REQUESTED,
                timePoint = timePoint,
            )
        }
    }

    fun recordTippingOnDevice() {
        val timePoint = endToEndTransactionEventTimer.elapsedTime
        endToEndTransactionTimeTracking.recordEvent(EndToEndTransactionTimeTracking.States.TIP_REQUESTED, timePoint)
    }

    /**
     * Passes the reader state straight through, with no time point.
     */
    fun recordReaderState(isAwake: Boolean) {
        endToEndTransactionTimeTracking.setReaderState(isAwake)
    }

    fun trackEvent(transactionId: String?) {
        val timePoint = endToEndTransactionEventTimer.elapsedTime
        endToEndTransactionTimeTracking.setTransactionId(transactionId = transactionId)
        endToEndTransactionTimeTracking.recordEvent(
            state = EndToEndTransactionTimeTracking.States.TRANSACTION_RESULT_SCREEN,
            timePoint = timePoint,
        )
        endToEndTransactionTimeTracking.track()
        // Resetting clears the start time, so the next startTrackingTransaction can start the
        // timer again.
        reset()
    }

    fun reset() {
        // Only the timer and the maintenance flags are cleared here. The report object itself is
        // not touched.
        endToEndTransactionEventTimer.resetTimer()
        hasMaintenanceStarted = false
        hasMaintenanceEnded = false
    }

    /**
     * Only the text-file-loading screen counts as still in maintenance, and any other screen,
     * including maintenance_general_screen, ends it once started. Example: started, not ended, and
     * card_processing_screen gives true.
     */
    private fun hasMaintenanceModeFinished(screenMessage: String): Boolean {
        return hasMaintenanceStarted && hasMaintenanceEnded.not() && screenMessage != "maintenance_textfileloading_screen"
    }
}

private const val MAINTENANCE_MODE_SCREEN = "maintenance_textfileloading_screen"
private const val AIR_MAINTENANCE_MODE_SCREEN = "maintenance_general_screen"
private const val PRESENT_CARD_SCREEN = "present_card_screen"
private const val AIR_PRESENT_CARD_SCREEN = "air_present_card_screen"
private const val CARD_PROCESSING_SCREEN = "card_processing_screen"
private const val AIR_CARD_PROCESSING_SCREEN = "payment_air_payment_processing_nfc"
private const val SIGNATURE_SCREEN = "signature_cc_screen"
