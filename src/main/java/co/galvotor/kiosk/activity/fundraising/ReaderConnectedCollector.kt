/*
 * Reacts to card reader connection changes: a connection arms tap-and-go payment, and a disconnect
 * while armed counts as lost only if it persists.
 */
package co.galvotor.kiosk.activity.fundraising

import android.util.Log
import androidx.lifecycle.Lifecycle
import co.galvotor.kiosk.util.after
import kotlinx.coroutines.flow.FlowCollector

class ReaderConnectedCollector(
    private val activity: FundraisingActivity
) : FlowCollector<Boolean> {
    /**
     * Volatile so the delayed check reads the latest emitted state.
     */
    @Volatile
    private var readerConnected = false
    override suspend fun emit(connected: Boolean) {
        Log.d(FundraisingActivity.TAG, "readerConnectedFlow emitted: $connected")
        readerConnected = connected
        if (connected) {
            activity.armTapAndGoPayment()
        } else if (activity.tapAndGoPaymentArmed) {
            // Give the reader a moment to reconnect before reporting it as lost
            after(1500) {
                // After 1500 ms, report loss only if no reconnect arrived, payment is still armed,
                // and the activity is at least started.
                if (!readerConnected && activity.tapAndGoPaymentArmed && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    activity.readerLost()
                }
            }
        } else {
            // Disconnected while unarmed: just keep the flag cleared.
            activity.tapAndGoPaymentArmed = false
        }
    }
}
