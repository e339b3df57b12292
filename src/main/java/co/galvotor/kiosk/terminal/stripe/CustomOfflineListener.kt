/*
 * Handles Stripe Terminal offline-mode callbacks for the kiosk. It logs status changes and sends
 * forwarding errors to Crashlytics. When a stored offline payment is forwarded, it drops the
 * matching entry from PendingDonations on a background block, keyed by the aggregate id read from
 * the intent's metadata.
 */
package co.galvotor.kiosk.terminal.stripe

import android.util.Log
import co.galvotor.kiosk.terminal.PendingDonations
import co.galvotor.kiosk.terminal.stripe.service.PaymentMetadata
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.bg
import co.galvotor.kiosk.util.remoteLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stripe.stripeterminal.external.callable.OfflineListener
import com.stripe.stripeterminal.external.models.OfflineStatus
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

private const val TAG = "CustomOfflineListener"

class CustomOfflineListener(
    private val pendingDonations: PendingDonations
) : OfflineListener {

    /**
     * Lazy, so the Crashlytics instance is fetched only when an error is first recorded.
     */
    private val crashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    override fun onForwardingFailure(e: TerminalException) {
        Log.d(TAG, "onForwardingFailure: $e")
        crashlytics.recordException(e)
    }

    override fun onOfflineStatusChange(offlineStatus: OfflineStatus) {
        Log.d(TAG, "onOfflineStatusChange: $offlineStatus")
    }

    override fun onPaymentIntentForwarded(
        paymentIntent: PaymentIntent,
        e: TerminalException?
    ) {
        Log.d(TAG, "onPaymentIntentForwarded: $paymentIntent")

        // An error here is only recorded; the pending entry below is still removed.
        if (e != null) {
            Log.d(TAG, "onPaymentIntentForwarded: $e")
            crashlytics.recordException(e)
        }

        bg {
            // If metadata is missing or the second step gets null, nothing is removed and
            // pendingDonation stays null.
            val pendingDonation = paymentIntent.metadata?.let { PaymentMetadata.fromMap(it) }
                ?.let { pendingDonations.remove(it.aggregateId) }
            // A forwarded intent without an id is reported remotely as an error, together with the
            // removed entry, which may be null.
            if (paymentIntent.id == null) {
                remoteLog("OfflineDonation", "Unable to process offline donation $pendingDonation", LogLevel.ERROR)
            }
        }
    }
}
