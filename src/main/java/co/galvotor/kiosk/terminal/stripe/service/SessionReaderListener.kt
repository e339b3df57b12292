/*
 * Turns Stripe Terminal mobile reader callbacks into calls on the kiosk's PaymentListener, with a
 * debug log line for each callback. A reader disconnect becomes a failed payment result. Display
 * prompts become localized text. Input requests become a single PaymentInputMethod. The class
 * keeps no state of its own beyond the injected resources, connectivity monitor and listener, so
 * each callback is handled on its own.
 */
package co.galvotor.kiosk.terminal.stripe.service

import android.content.Intent
import android.content.res.Resources
import android.util.Log
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.PaymentInputMethod
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.PaymentListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions

private const val LOG_TAG = "StripePaymentSession"

internal class SessionReaderListener(
    private val resources: Resources,
    private val connectivityMonitor: ConnectivityMonitor,
    private val paymentListener: PaymentListener
) : MobileReaderListener {

    override fun onDisconnect(reason: DisconnectReason) {
        Log.d(LOG_TAG, "onDisconnect: $reason")
        // A disconnect is delivered through onPaymentResult, not as a separate event, so whoever
        // waits on the payment receives it as a result carrying code "not_connected_to_reader" and
        // a localized message.
        val intent = Intent().apply {
            putExtra("code", "not_connected_to_reader")
            putExtra("message", resources.getString(R.string.stripe_discovery_connecting))
        }
        paymentListener.onPaymentResult(intent)
    }

    override fun onReportReaderEvent(event: ReaderEvent) {
        Log.d(LOG_TAG, "onReportReaderEvent: $event")
    }

    override fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {
        Log.d(LOG_TAG, "onRequestReaderDisplayMessage: $message")
        // Only these four prompts have kiosk text; every other ReaderDisplayMessage maps to -1 and
        // is only logged.
        val messageResId = when (message) {
            ReaderDisplayMessage.INSERT_CARD -> R.string.stripe_payment_insert_card
            ReaderDisplayMessage.RETRY_CARD -> R.string.stripe_payment_retry_card
            ReaderDisplayMessage.MULTIPLE_CONTACTLESS_CARDS_DETECTED -> R.string.stripe_payment_multiple_cards_detected
            ReaderDisplayMessage.TRY_ANOTHER_CARD -> R.string.stripe_payment_try_another_card
            else -> -1
        }
        // Skips the listener call for the -1 sentinel, so unmapped prompts leave the current
        // display unchanged.
        if (messageResId > -1) {
            paymentListener.onDisplayMessage(resources.getString(messageResId))
        }
    }

    override fun onRequestReaderInput(options: ReaderInputOptions) {
        Log.d(LOG_TAG, "onRequestReaderInput: $options")
        // Tap is offered only while the network is up. With options {TAP, INSERT} offline the
        // result is INSERT, and with only {TAP} offline it is UNKNOWN.
        val method = if (connectivityMonitor.isNetworkConnected() && options.options.contains(ReaderInputOptions.ReaderInputOption.TAP))
            PaymentInputMethod.TAP
        else if (options.options.contains(ReaderInputOptions.ReaderInputOption.INSERT))
            PaymentInputMethod.INSERT
        else
            PaymentInputMethod.UNKNOWN

        paymentListener.onRequestInput(method)
    }
}
